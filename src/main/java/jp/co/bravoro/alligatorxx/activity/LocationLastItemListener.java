package jp.co.bravoro.alligatorxx.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reaching the last row appends the next page at the same location; dropped while a load runs.
 */
class LocationLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private final LocationActivity activity;

    LocationLastItemListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        activity.loadLocationData(false, false);
    }
}
