/*
 * Connects the pull gesture on BlockActivity's list to its reload.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull reloads the block list from its start.
 */
class BlockRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final BlockActivity activity;

    BlockRefreshListener(BlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // true reloads from the first blocked user; BlockLoadMoreListener passes false to load the
        // next ones.
        activity.refreshList(true);
    }
}
