package jp.co.bravoro.alligatorxx.fragment;

/**
 * The help tab of EventActivity, always the last one.
 */
public class HelpFragment extends TabFragment {
}
