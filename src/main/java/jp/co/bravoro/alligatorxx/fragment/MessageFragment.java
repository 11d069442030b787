package jp.co.bravoro.alligatorxx.fragment;

/**
 * The message tab of EventActivity (event type 1); gets the replies tagged "tab_event_message".
 */
public class MessageFragment extends TabFragment {
}
