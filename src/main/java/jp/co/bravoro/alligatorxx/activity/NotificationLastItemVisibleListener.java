package jp.co.bravoro.alligatorxx.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reaching the last row appends the next page of notifications; dropped while a load runs.
 */
class NotificationLastItemVisibleListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private final NotificationActivity activity;

    NotificationLastItemVisibleListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        activity.loadNotifications(false, false);
    }
}
