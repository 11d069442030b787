package jp.co.bravoro.alligatorxx.fragment;

/**
 * The location tab of EventActivity (event type 0); gets the replies tagged "tab_event_location".
 */
public class LocationFragment extends TabFragment {
}
