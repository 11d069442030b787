package jp.co.bravoro.alligatorxx.fragment;

/**
 * The home tab of ContentsActivity (tag "home"); gets the replies tagged "home".
 */
public class HomeFragment extends TabFragment {
}
