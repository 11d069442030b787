package jp.co.bravoro.alligatorxx.fragment;

/**
 * The location tab of ContentsActivity (tag "location"); gets the replies tagged "location".
 */
public class ContentsLocationFragment extends TabFragment {
}
