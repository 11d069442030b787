package jp.co.bravoro.alligatorxx.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull reloads the tweets from the top; the cache stays.
 */
class TwitterRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final TwitterActivity activity;

    TwitterRefreshListener(TwitterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadTweets(true, false);
    }
}
