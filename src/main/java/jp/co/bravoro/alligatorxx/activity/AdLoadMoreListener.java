package jp.co.bravoro.alligatorxx.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reaching the last row loads the next advertisements after the ones shown.
 */
class AdLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private final AdListActivity activity;

    AdLoadMoreListener(AdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        activity.loadList(false, false);
    }
}
