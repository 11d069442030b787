package jp.co.bravoro.alligatorxx.fragment;

/**
 * The footprint tab of ContentsActivity (tag "footprint"); gets the replies tagged "footprint".
 */
public class FootprintFragment extends TabFragment {
}
