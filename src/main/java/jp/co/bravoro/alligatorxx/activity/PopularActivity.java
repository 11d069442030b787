package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.adapter.PopularAdapter;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.model.AdItem;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;
import jp.co.bravoro.alligatorxx.view.ItemClickListener;

import org.json.JSONObject;

/**
 * Pull-to-refresh list of AdItem rows. Refresh replaces rows and reaching the last item appends
 * more.
 */
public class PopularActivity extends BaseActivity implements ApiLoader.Client {

	@Override
	public RequestType getRequestType() {
		return RequestType.POPULAR;
	}
	/** リストビュー */
	private BasePullToRefreshListView listView;

	/** アダプター */
	private PopularAdapter adapter;

	/** リフレッシュ */
	private boolean refresh;

	/** キャッシュ削除 */
	private boolean clearCache;

	/** ロード中 */
	private boolean loading = false;

	/**
	 * ロード.
	 * @param reset	リセット
	 */
	private void reload(final boolean reset) {
		// A reload never asks the server to clear its cache.
		fetchList(reset, false);
	}

	/**
	 * リスト取得.
	 * @param refresh		リフレッシュ
	 * @param clearCache	キャッシュ削除
	 */
	final void fetchList(final boolean refresh, final boolean clearCache) {
		// Only one request runs at a time. Refresh or load-more triggers during a load are
		// dropped, not queued.
		if (loading) {
			return; // 処理中の場合何もしない
		}
		loading = true;
		// Stored because createRequestParams and onApiResponse read them after the call returns.
		this.refresh = refresh;
		this.clearCache = clearCache;
		ApiLoader.load(this);
	}

	@Override
	public void initViews() {
		listView = (BasePullToRefreshListView) findViewById(R.id.list_view);

		listView.setOnRefreshListener(new PopularRefreshListener(this));
		listView.setOnLastItemVisibleListener(new PopularLoadMoreListener(this));
		listView.setOnItemClickListener(new ItemClickListener(this));

		adapter = new PopularAdapter(this);
		listView.setAdapter(adapter);

		reload(true);
	}

	@Override
	public void onResponse(final ApiResponse response) {
		// Cleared before the result check, so a failed response still allows the next fetch.
		loading = false;
		listView.onRefreshComplete();
		JSONObject json = (JSONObject) response.get("response");
		@SuppressWarnings("unchecked")
		List<AdItem> items = (List<AdItem>) response.getList();
		if (json.optInt("result") != 1) {
			new AlertDialog.Builder(this).setTitle(R.string.request_failure_title)
					.setMessage(R.string.request_failure_message)
					.setNeutralButton(R.string.close, null).show();
		} else {
			// リストにデータを追加してリストを更新
			if (refresh) {
				// Rows are cleared only once a successful refresh arrives, so a failed refresh
				// keeps the old list.
				adapter.clear();
			}
			for (AdItem item : items) {
				adapter.add(item);
			}
		}
	}

	@Override
	public RequestParams buildRequest() {
		return new RequestParams().put("refresh", refresh)
				.put("clear_cache", clearCache);
	}

}
