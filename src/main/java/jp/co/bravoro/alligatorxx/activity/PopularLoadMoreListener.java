package jp.co.bravoro.alligatorxx.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reaching the last row appends the next page; dropped while a load runs.
 */
class PopularLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private final PopularActivity activity;

    PopularLoadMoreListener(PopularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        activity.fetchList(false, false);
    }
}
