/*
 * Shows and edits the block list for paying users; unpaid users only get a dialog, and the list
 * and adapter are never created. Listing (loadList, BLOCK_LIST) and removal (deleteBlock,
 * BLOCK_DELETE) share one loading flag, so only one request of either kind runs at a time.
 * onResponse tells the two replies apart by their response class. A successful unblock removes the
 * row at the stored position. A successful list reply replaces or extends the rows.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.api.UnblockResponse;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.adapter.BlockListAdapter;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.http.BlockListResponse;
import jp.co.bravoro.alligatorxx.model.AdItem;
import jp.co.bravoro.alligatorxx.model.BlockItem;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;

import org.json.JSONObject;

/**
 * ブロックActivity
 */
public class BlockActivity extends BaseActivity implements ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        return RequestType.BLOCK_LIST;
    }

    private BasePullToRefreshListView listView;

    private BlockListAdapter adapter;

    /**
     * Adapter index of the row being unblocked; the row is looked up by this index when the reply
     * arrives.
     */
    private int position;

    private String publicKey;

    private boolean loading = false;
    private boolean refresh;
    private boolean clearCache;

    /**
     * Dropped while any request is running, including a list load.
     */
    void deleteBlock(int position, String publicKey) {
        if (!loading) {
            loading = true;
            this.position = position;
            this.publicKey = publicKey;
            ApiLoader.load(this, RequestType.BLOCK_DELETE);
        }
    }

    void refreshList(boolean refresh) {
        loadList(refresh, false);
    }

    private void loadList(boolean refresh, boolean clearCache) {
        if (!loading) {
            loading = true;
            this.refresh = refresh;
            this.clearCache = clearCache;
            ApiLoader.load(this, RequestType.BLOCK_LIST);
        }
    }

    @Override
    public void initViews() {
        // Without payment, none of the list setup below runs.
        if (!Preferences.getBoolean("payment", false)) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.induction_payment_message)
                    .setNeutralButton(R.string.close, new BlockCloseListener(this))
                    .setPositiveButton(R.string.confirming, new BlockConfirmListener(this))
                    .show();
        } else {
            listView = (BasePullToRefreshListView) findViewById(R.id.list_view);
            listView.setOnRefreshListener(new BlockRefreshListener(this));
            listView.setOnLastItemVisibleListener(new BlockLoadMoreListener(this));
            listView.setOnItemClickListener(new BlockItemClickListener(this, this));
            adapter = new BlockAdapterFactory(this, this);
            adapter.setLoadMore(true);
            listView.setAdapter(adapter);
            loadList(true, true);
        }
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        // The guard is cleared for both response kinds before their results are checked.
        loading = false;
        if (apiResponse instanceof UnblockResponse) {
            JSONObject response = (JSONObject) apiResponse.get("response");
            if (response.optInt("result") != 1) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.request_failure_title)
                        .setMessage(R.string.request_failure_message)
                        .setNeutralButton(R.string.close, null)
                        .show();
            } else {
                // The row is removed only after the server returns result 1.
                BlockItem item = (BlockItem) adapter.getItem(position);
                adapter.remove(item);
            }
        } else if (apiResponse instanceof BlockListResponse) {
            // The pull-to-refresh indicator is reset only for list replies.
            listView.onRefreshComplete();
            JSONObject response = (JSONObject) apiResponse.get("response");
            if (response.optInt("result") != 1) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.request_failure_title)
                        .setMessage(R.string.request_failure_message)
                        .setNeutralButton(R.string.close, null)
                        .show();
            } else {
                // refresh true replaces the current rows; false appends the new page.
                if (refresh) {
                    adapter.clear();
                }
                for (AdItem item : (List<AdItem>) apiResponse.getItems()) {
                    adapter.add(item);
                }
            }
        }
    }

    @Override
    public RequestParams buildRequest() {
        // Both request types send all three fields: refresh and clearCache come from the last
        // loadList call, publicKey from the last deleteBlock call.
        return new RequestParams()
                .put("refresh", refresh)
                .put("public_key", publicKey)
                .put("clear_cache", clearCache);
    }
}
