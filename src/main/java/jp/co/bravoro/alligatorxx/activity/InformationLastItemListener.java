/*
 * Asks InformationActivity for the next notices when the list's last row becomes visible.
 */
package jp.co.bravoro.alligatorxx.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reaching the last row loads the next notices.
 */
class InformationLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private final InformationActivity activity;

    InformationLastItemListener(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        // A false first flag continues from the loaded rows; the pull refresh passes true to
        // restart.
        activity.requestInformation(false, false);
    }
}
