package jp.co.bravoro.alligatorxx.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull reloads the list from the top, at the stored (or the intent's) location; the cache stays.
 */
class LocationRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final LocationActivity activity;

    LocationRefreshListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadLocationData(true, false);
    }
}
