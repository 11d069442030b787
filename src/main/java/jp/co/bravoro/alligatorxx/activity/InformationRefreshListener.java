/*
 * Connects the pull-to-refresh gesture of the information list to
 * InformationActivity.requestInformation.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull reloads the information list from its start.
 */
class InformationRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final InformationActivity activity;

    InformationRefreshListener(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // true restarts from the first notices, and false appends the next batch. Both this
        // listener and the last-row listener pass false as the second flag.
        activity.requestInformation(true, false);
    }
}
