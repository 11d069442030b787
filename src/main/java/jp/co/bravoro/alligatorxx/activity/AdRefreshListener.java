package jp.co.bravoro.alligatorxx.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull reloads the advertisement list from its start (without clearing the server's cache).
 */
class AdRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final AdListActivity activity;

    AdRefreshListener(AdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadList(true, false);
    }
}
