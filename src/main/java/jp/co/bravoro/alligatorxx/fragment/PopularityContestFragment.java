package jp.co.bravoro.alligatorxx.fragment;

/**
 * The popularity contest tab of EventActivity (event type 3); gets the replies tagged "tab_event_popularity_contest".
 */
public class PopularityContestFragment extends TabFragment {
}
