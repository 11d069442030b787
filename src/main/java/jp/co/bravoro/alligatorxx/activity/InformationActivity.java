/*
 * Shows a pull-to-refresh list of AdItem entries fetched through ApiLoader for
 * RequestType.INFORMATION. Loads start in initViews and in the list's refresh and last-item
 * listeners through requestInformation. That method stores the refresh and clear-cache flags that
 * buildRequest sends. onResponse reads the same refresh flag to choose between replacing and
 * appending. The loading flag allows one request at a time and is cleared only in onResponse.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.adapter.InformationAdapter;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.model.AdItem;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;

import org.json.JSONObject;

public class InformationActivity extends BaseActivity implements ApiLoader.Client {

  @Override
  public RequestType getRequestType() {
    return RequestType.INFORMATION;
  }

  private InformationAdapter adapter;
  private BasePullToRefreshListView listView;

  /**
   * While true, further calls to requestInformation are dropped, not queued.
   */
  private boolean loading = false;
  private boolean refresh;
  private boolean clearCache;

  private void loadInformation(boolean refresh) {
    requestInformation(refresh, false);
  }

  final void requestInformation(boolean refresh, boolean clearCache) {
    if (loading) {
      return;
    }
    loading = true;
    // Stored before the load so buildRequest and onResponse both see this request's flags.
    this.refresh = refresh;
    this.clearCache = clearCache;
    ApiLoader.load(this);
  }

  @Override
  public void initViews() {
    listView = (BasePullToRefreshListView) findViewById(R.id.list_view);
    listView.setOnRefreshListener(new InformationRefreshListener(this));
    listView.setOnLastItemVisibleListener(new InformationLastItemListener(this));
    adapter = new InformationAdapter(this);
    listView.setAdapter(adapter);
    loadInformation(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onResponse(ApiResponse response) {
    loading = false;
    // Stopped before the result check, so the refresh indicator also ends on failure.
    listView.onRefreshComplete();
    JSONObject responseObject = (JSONObject) response.get("response");
    List<AdItem> items = (List<AdItem>) response.getItems();
    // optInt gives 0 for a missing result, so anything but exactly 1 is a failure and leaves the
    // list untouched.
    if (responseObject.optInt("result") != 1) {
      new AlertDialog.Builder(this).
          setTitle(R.string.request_failure_title).
          setMessage(R.string.request_failure_message).
          setNeutralButton(R.string.close, null).
          show();
    } else {
      // A refresh replaces the list; otherwise items are appended, e.g. 20 shown plus 20 returned
      // gives 40.
      if (refresh) {
        adapter.clear();
      }
      for (AdItem item : items) {
        adapter.add(item);
      }
    }
  }

  @Override
  public RequestParams buildRequest() {
    return (new RequestParams()).
            put("refresh", refresh).
            put("clear_cache", clearCache);
  }

}
