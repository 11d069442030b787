package jp.co.bravoro.alligatorxx.fragment;

/**
 * The appeal list tab of EventActivity (event type 2); gets the replies tagged "tab_event_appeal_list".
 */
public class AppealListFragment extends TabFragment {
}
