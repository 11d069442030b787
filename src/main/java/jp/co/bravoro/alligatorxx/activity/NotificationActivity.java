/*
 * Shows the notification list with pull-to-refresh, loading more at the end of the list, and taps
 * on items. loadNotifications stores the refresh and clearCache options and starts an ApiLoader
 * request with this activity as client; buildRequest turns those options into parameters and
 * onResponse fills the adapter. A loading flag, set before the request and cleared in onResponse,
 * keeps a second load from starting, and the notification_count from the server is kept in
 * Preferences.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.adapter.NotificationAdapter;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.model.AdItem;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;

import org.json.JSONObject;

public class NotificationActivity extends BaseActivity implements ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        return RequestType.NOTIFICATION_LIST;
    }

    private NotificationAdapter adapter;
    private BasePullToRefreshListView listView;

    private boolean refresh;
    private boolean clearCache;

    private boolean loading = false;

    private void reloadNotifications(boolean refresh) {
        loadNotifications(refresh, false);
    }

    /**
     * Does nothing while a load is pending; the options are stored before the load call because
     * buildRequest reads them.
     */
    final void loadNotifications(boolean refresh, boolean clearCache) {
        if (!loading) {
            loading = true;
            this.refresh = refresh;
            this.clearCache = clearCache;
            ApiLoader.load(NotificationActivity.this);
        }
    }

    @Override
    public void initViews() {
        listView = (BasePullToRefreshListView) findViewById(R.id.list_view);
        listView.setOnRefreshListener(new NotificationRefreshListener(this));
        listView.setOnLastItemVisibleListener(new NotificationLastItemVisibleListener(this));
        listView.setOnItemClickListener(new NotificationItemClickListener(this, this));
        adapter = new NotificationAdapter(this);
        listView.setAdapter(adapter);
        // The first load clears the cache only when the stored notification_count is above zero.
        loadNotifications(true, Preferences.getInt("notification_count", 0) > 0);
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Reset before the result is checked, so a failed response does not block later loads.
        loading = false;
        listView.onRefreshComplete();
        JSONObject jObject = (JSONObject) response.get("response");
        // Items are read before the result check but used only on success; refresh empties the
        // adapter first, so the list is replaced instead of appended.
        List<AdItem> notificationList = (List<AdItem>) response.getItems();
        if (jObject.optInt("result") == 1) {
            if (refresh) {
                adapter.clear();
            }
            for (AdItem item: notificationList) {
                adapter.add(item);
            }
            // A response without notification_count leaves the stored value unchanged.
            if (jObject.has("notification_count")) {
                Preferences.putInt("notification_count", jObject.optInt("notification_count", 0));
            }
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(R.string.request_failure_title);
            dialog.setMessage(R.string.request_failure_message);
            dialog.setNeutralButton(R.string.close, null);
            dialog.show();
        }
    }

    @Override
    public RequestParams buildRequest() {
        return new RequestParams()
            .put("refresh", refresh)
            .put("clear_cache", clearCache);
    }
}
