package jp.co.bravoro.alligatorxx.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reaching the last row loads the next blocked users.
 */
class BlockLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private final BlockActivity activity;

    BlockLoadMoreListener(BlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        activity.refreshList(false);
    }
}
