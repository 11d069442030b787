/*
 * Fills a pull-to-refresh list with tweet items fetched from the server through ApiLoader.
 * loadTweets stores the refresh and clear-cache flags in fields that buildRequest sends. The
 * loading field drops any new request until onResponse runs. On success, a refresh replaces the
 * adapter contents and other loads append to them; on failure, an error dialog is shown and the
 * list is left as it was. The first load is a refresh started from initViews.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.adapter.TweetAdapter;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.model.AdItem;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;

import org.json.JSONObject;

public class TwitterActivity extends BaseActivity implements ApiLoader.Client {

	@Override
	public RequestType getRequestType() {
		return RequestType.TWEET_LIST;
	}

	private TweetAdapter adapter;
	private BasePullToRefreshListView listView;
	private boolean refresh;
	private boolean clearCache;
	private boolean loading = false;

	@Override
	public void initViews() {
		listView = (BasePullToRefreshListView) findViewById(R.id.list_view);
		listView.setOnRefreshListener(new TwitterRefreshListener(this));
		listView.setOnLastItemVisibleListener(new TwitterLoadMoreListener(this));
		adapter = new TweetAdapter(this);
		listView.setAdapter(adapter);
		refresh(true);
	}

	private void refresh(boolean refresh) {
		loadTweets(refresh, false);
	}

	/**
	 * Calls made while loading is set are ignored, not queued, so a pull and a scroll to the end
	 * cannot send two requests at once.
	 */
	final void loadTweets(boolean refresh, boolean clearCache) {
		if (!loading) {
			loading = true;
			this.refresh = refresh;
			this.clearCache = clearCache;
			ApiLoader.load(this);
		}
	}

	@Override
	public void onResponse(ApiResponse response) {

		// Cleared before the result check, so a failed request still allows the next load.
		loading = false;
		listView.onRefreshComplete();

		JSONObject res = (JSONObject) response.get("response");
		List items = response.getItems();

		if (res.optInt("result") != 1) {

			new AlertDialog.Builder(this).setTitle(R.string.request_failure_title).setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null).show();
			return;
		}

		if (refresh) {
			adapter.clear();
		}

		for (AdItem item : (List<AdItem>) items) {
			adapter.add(item);
		}
	}

	@Override
	public RequestParams buildRequest() {
		return new RequestParams().put("refresh", refresh).put("clear_cache", clearCache);
	}
}
