package jp.co.bravoro.alligatorxx.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reaching the last row appends the next page of tweets; dropped while a load runs.
 */
class TwitterLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private final TwitterActivity activity;

    TwitterLoadMoreListener(TwitterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        activity.loadTweets(false, false);
    }
}
