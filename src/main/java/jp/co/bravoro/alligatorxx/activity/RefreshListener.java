/*
 * Each pull calls HelpActivity.fetchData with true then false; the pulled view passed in goes
 * unused.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull reloads the help list from its start.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final HelpActivity activity;

    RefreshListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.fetchData(true, false);
    }
}
