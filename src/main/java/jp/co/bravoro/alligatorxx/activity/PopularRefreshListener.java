package jp.co.bravoro.alligatorxx.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull reloads the list from the top (the rows are replaced once the reply arrives); the cache stays.
 */
class PopularRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final PopularActivity activity;

    PopularRefreshListener(PopularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.fetchList(true, false);
    }
}
