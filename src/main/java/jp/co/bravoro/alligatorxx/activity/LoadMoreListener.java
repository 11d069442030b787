package jp.co.bravoro.alligatorxx.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reaching the last row loads the next help entries.
 */
class LoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private final HelpActivity activity;

    LoadMoreListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        activity.fetchData(false, false);
    }
}
