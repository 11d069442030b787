/*
 * Shows a pull-to-refresh list of help entries fetched from the server. initViews wires the
 * refresh, load-more and item-click listeners and triggers the first full load. Each fetch goes
 * through fetchData, which lets only one request run at a time and records whether the reply
 * should replace or extend the list. buildRequest sends those two flags, and onResponse clears the
 * in-flight state, then either shows a failure dialog or adds the returned items to the adapter.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.adapter.HelpListAdapter;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.model.AdItem;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;

import org.json.JSONObject;

public class HelpActivity extends BaseActivity implements ApiLoader.Client {

	@Override
	public RequestType getRequestType() {
		return RequestType.HELP;
	}

	private BasePullToRefreshListView listView;
	private HelpListAdapter adapter;
	/**
	 * loading stays true from an accepted fetchData until onResponse; refresh and clearCache keep
	 * that fetch's arguments for buildRequest and onResponse.
	 */
	private boolean refresh, clearCache, loading = false;

	private void requestRefresh(boolean reset) {
		// A refresh made this way never asks for the cache to be cleared.
		fetchData(reset, false);
	}

	// Ignored while a request is already in progress.
	final void fetchData(boolean reset, boolean clearCache) {
		// A call made while loading is dropped, not queued: fetchData(false, false) during a
		// refresh does nothing, and the caller must try again later.
		if (!loading) {
			loading = true;
			refresh = reset;
			this.clearCache = clearCache;
			ApiLoader.load(this);
		}
	}

	@Override
	public void initViews() {
		listView = (BasePullToRefreshListView) findViewById(R.id.list_view);
		listView.setOnRefreshListener(new RefreshListener(this));
		listView.setOnLastItemVisibleListener(new LoadMoreListener(this));
		listView.setOnItemClickListener(new HelpItemClickListener(this));
		adapter = new HelpListAdapter(this);
		listView.setAdapter(adapter);
		requestRefresh(true);
	}

	@Override
	public void onResponse(ApiResponse response) {
		// Reset before the result check, so a failed reply still allows the next fetch.
		loading = false;
		listView.onRefreshComplete();
		JSONObject body = (JSONObject) response.get("response");
		List<AdItem> validItems = (List<AdItem>) response.getList();
		int result = body.optInt("result");
		if (result != 1) {
			new AlertDialog.Builder(this).setTitle(
					R.string.request_failure_title).setMessage(
					R.string.request_failure_message).setNeutralButton(
					R.string.close, null).show();
		} else {
			// A refresh replaces the list; any other fetch appends, as when loading more at the
			// end.
			if (refresh) {
				adapter.clear();
			}
			for (AdItem item : validItems)
				adapter.add(item);
		}
	}

	@Override
	public RequestParams buildRequest() {
		RequestParams params = new RequestParams().put("refresh", refresh)
				.put("clear_cache", clearCache);
		return params;
	}

}
