package jp.co.bravoro.alligatorxx.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull reloads the notifications from the top; the cache stays.
 */
class NotificationRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final NotificationActivity activity;

    NotificationRefreshListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadNotifications(true, false);
    }
}
