/*
 * Shows a paged ad list with pull-to-refresh and load-more. Every load goes through loadList,
 * which drops calls while a request is running. loadList records refresh and clearCache in fields
 * that buildRequest sends and onResponse reads back. A successful reply either replaces the
 * adapter contents (refresh) or appends to them (load more).
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.adapter.AdListAdapter;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.model.AdItem;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;

import org.json.JSONObject;

public class AdListActivity extends BaseActivity implements ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        return RequestType.ADVERTISEMENT_LIST;
    }

    private BasePullToRefreshListView listView;

    private AdListAdapter adapter;

    private String publicKey;

    /**
     * Single-request guard: set in loadList and cleared at the start of onResponse, so a load
     * requested while one is running is dropped, not queued.
     */
    private boolean loading = false;
    private boolean refresh;
    private boolean clearCache;

    private void refreshList(boolean refresh) {
        loadList(refresh, false);
    }

    /**
     * Package-visible so the refresh and load-more listeners can call it; the two flags are stored
     * before ApiLoader.load so buildRequest sees them.
     */
    final void loadList(boolean refresh, boolean clearCache) {
        if (!loading) {
            loading = true;
            this.refresh = refresh;
            this.clearCache = clearCache;
            ApiLoader.load(this);
        }
    }

    @Override
    public void initViews() {
        listView = (BasePullToRefreshListView) findViewById(R.id.list_view);
        listView.setOnRefreshListener(new AdRefreshListener(this));
        listView.setOnLastItemVisibleListener(new AdLoadMoreListener(this));
        listView.setOnItemClickListener(new AdItemClickListener(this, this));
        adapter = new AdAdapterFactory(this, this);
        // Load-more is enabled before the first load so the list can request further pages.
        adapter.setLoadMore(true);
        listView.setAdapter(adapter);
        // The first load both refreshes and clears the cache; later refreshes go through
        // refreshList, which keeps the cache.
        loadList(true, true);
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        // Both the guard and the pull-to-refresh indicator are reset before the result is checked,
        // so a failed reply does not block later loads.
        loading = false;
        listView.onRefreshComplete();
        JSONObject response = (JSONObject) apiResponse.get("response");
        if (response.optInt("result") != 1) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.request_failure_title)
                    .setMessage(R.string.request_failure_message)
                    .setNeutralButton(R.string.close, null)
                    .show();
        } else {
            // refresh true replaces the current rows; false appends the new page after them.
            if (refresh) {
                adapter.clear();
            }
            for (AdItem adItem : (List<AdItem>) apiResponse.getItems()) {
                adapter.add(adItem);
            }
        }
    }

    @Override
    public RequestParams buildRequest() {
        return new RequestParams()
                .put("refresh", refresh)
                .put("public_key", publicKey)
                .put("clear_cache", clearCache);
    }
}
