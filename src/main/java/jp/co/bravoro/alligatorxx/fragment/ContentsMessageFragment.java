package jp.co.bravoro.alligatorxx.fragment;

/**
 * The message tab of ContentsActivity (tag "message"); gets the replies tagged "message".
 */
public class ContentsMessageFragment extends TabFragment {
}
