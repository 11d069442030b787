/*
 * Lists nearby AdItem entries in a LocationListView under a header of filter and settings buttons.
 * Data loads through ApiLoader with a request type chosen by the "howling_filter" preference.
 * loadLocationData takes the type and coordinates from the launching intent, falling back to the
 * stored current location. requestLocation stores them with the refresh and clear-cache flags for
 * buildRequest. The same preference picks the adapter class, so toggling it replaces the adapter
 * and reloads. When a request is already in flight, reloadPending defers that reload and drops the
 * stale response.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapsInitializer;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.adapter.HowlingLocationAdapter;
import jp.co.bravoro.alligatorxx.adapter.LocationAdapter;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.model.AdItem;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.view.ItemClickListener;
import jp.co.bravoro.alligatorxx.view.LocationListView;

import org.json.JSONObject;

public class LocationActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

  @Override
  public RequestType getRequestType() {
    // Read at call time, so it follows the preference's current value, the same rule
    // requestLocation uses for the type it passes to ApiLoader.
    return Preferences.getBoolean("howling_filter", false) ?
            RequestType.LOCATION_HOWLING : RequestType.LOCATION_NORMAL;
  }

  private LayoutInflater inflater;
  private LocationListView listView;
  private View header;
  private Button howlingFilterButton;
  private Button currentFilterButton;
  private Button currentLocationButton;
  private Button howlingButton;

  private ArrayAdapter adapter;
  private int type;
  private double latitude;
  private double longitude;
  private boolean refresh;
  private boolean clearCache;
  private boolean loading = false;
  /**
   * Set when the filter is toggled during a load; onResponse then ignores that load's result and
   * starts a fresh one.
   */
  private boolean reloadPending = false;

  /**
   * While a request is loading this returns with no effect, so a caller that needs the new state
   * must retry later, as the filter toggle does through reloadPending.
   */
  private void requestLocation(int type, double latitude, double longitude,
                               boolean refresh, boolean clearCache) {
    if (loading) {
      return;
    }
    loading = true;
    this.type = type;
    this.latitude = latitude;
    this.longitude = longitude;
    this.refresh = refresh;
    this.clearCache = clearCache;
    // The request type is worked out again from the preference here rather than taken from
    // getRequestType.
    ApiLoader.load(this, Preferences.getBoolean("howling_filter", false) ?
            RequestType.LOCATION_HOWLING : RequestType.LOCATION_NORMAL);

  }

  private void loadLocation(boolean refresh) {
    loadLocationData(refresh, false);
  }

  /**
   * Intent extras take priority over the stored location. With no "latitude" extra, the stored
   * value is used, and optDouble gives NaN when the stored object lacks the key.
   */
  final void loadLocationData(boolean refresh, boolean clearCache) {
    Intent i = getIntent();
    JSONObject currentLocation = Preferences.getJson("current_location");
    double latitude = currentLocation.optDouble("latitude");
    double longitude = currentLocation.optDouble("longitude");
    requestLocation(
            i.getIntExtra("type", 1000),
            i.getDoubleExtra("latitude", latitude),
            i.getDoubleExtra("longitude", longitude),
            refresh, clearCache);
  }

  /**
   * The filter preference picks the adapter class, so the adapter has to be recreated whenever the
   * preference changes.
   */
  private ArrayAdapter createAdapter() {
    return Preferences.getBoolean("howling_filter", false) ?
            new HowlingLocationAdapter(this) : new LocationAdapter(this);
  }

  @Override
  public void initViews() {
    inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
    listView = (LocationListView) findViewById(R.id.list_view);

    // ヘッダーの作成
    header = inflater.inflate(R.layout.location_header, null);
    ((ImageView) header.findViewById(R.id.howling_icon)).
            setVisibility(Preferences.getBoolean("howling_filter", false) ? View.VISIBLE : View.GONE);
    howlingFilterButton = (Button) header.findViewById(R.id.howling_filter_button);
    // The label is chosen by the filter's current state and is reset each time the filter is
    // toggled.
    howlingFilterButton.setText(Preferences.getBoolean("howling_filter", false) ? getString(R.string.howling_filter_to_disable) : getString(R.string.howling_filter_to_enable));
    howlingFilterButton.setOnClickListener(this);
    currentFilterButton = (Button) header.findViewById(R.id.current_filter_button);
    currentFilterButton.setOnClickListener(this);
    currentLocationButton = (Button) header.findViewById(R.id.current_location_button);
    currentLocationButton.setOnClickListener(this);
    howlingButton = (Button) header.findViewById(R.id.howling_button);
    howlingButton.setOnClickListener(this);

    listView.addHeader(header);
    listView.setOnRefreshListener(new LocationRefreshListener(this));
    listView.setOnLastItemVisibleListener(new LocationLastItemListener(this));
    listView.setOnItemClickListener(new ItemClickListener(this));
    adapter = createAdapter();
    listView.setAdapter(adapter);
    // The first load both refreshes and clears the cache.
    loadLocationData(true, true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onResponse(ApiResponse response) {
    // Cleared first so that the deferred reload below gets past the loading guard in
    // requestLocation.
    loading = false;
    listView.onRefreshComplete();
    if (reloadPending) {
      // The response that just arrived was requested under the old filter and is discarded unread.
      reloadPending = false;
      loadLocationData(true, true);
      return;
    }
    JSONObject responseObject = (JSONObject) response.get("response");
    List<AdItem> items = (List<AdItem>) response.getItems();
    if (responseObject.optInt("result") != 1) {
      new AlertDialog.Builder(this).
              setTitle(R.string.request_failure_title).
              setMessage(R.string.request_failure_message).
              setNeutralButton(R.string.close, null).
              show();
    } else {
      // refresh belongs to the request that produced this response; a refresh replaces the list,
      // otherwise items are appended.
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
    // Sends the values stored by requestLocation, so they match the request being loaded.
    return (new RequestParams()).
            put("type", type).
            put("refresh", refresh).
            put("clear_cache", clearCache).
            put("latitude", latitude).
            put("longitude", longitude);
  }

  @Override
  public void onClick(View v) {
    if (v == howlingFilterButton) {
      // Flips the stored preference; the icon, label, adapter and request below are all rebuilt
      // from the new value.
      Preferences.putBoolean("howling_filter", !Preferences.getBoolean("howling_filter", false));
      ((ImageView) header.findViewById(R.id.howling_icon)).
              setVisibility(Preferences.getBoolean("howling_filter", false) ? View.VISIBLE : View.GONE);
      // Looked up again from the same header, which gives the same button.
      howlingFilterButton = (Button) header.findViewById(R.id.howling_filter_button);
      howlingFilterButton.setText(Preferences.getBoolean("howling_filter", false) ? getString(R.string.howling_filter_to_disable) : getString(R.string.howling_filter_to_enable));
      // The adapter type depends on the filter, so the old one is emptied and replaced before
      // reloading. While an earlier request is still loading, this reload waits until it returns.
      adapter.clear();
      adapter = createAdapter();
      listView.setAdapter(adapter);
      // While busy, the call below stops at the loading guard and the reload runs when the earlier
      // response arrives; when idle it loads at once. For example, toggling twice during one load
      // gives a single reload using the final filter value.
      if (loading) {
        reloadPending = true;
      }
      loadLocationData(true, true);
    } else if (v == currentFilterButton) {
      ActivityLauncher.start(this, CurrentFilterSettingActivity.class);
    } else if (v == currentLocationButton) {
      try {
        // A non-SUCCESS status is turned into the exception, so it ends in the same dialog as a
        // thrown GooglePlayServicesNotAvailableException.
        int status = MapsInitializer.initialize(getApplicationContext());
        if (status != ConnectionResult.SUCCESS) {
          throw new GooglePlayServicesNotAvailableException(status);
        }
        ActivityLauncher.start(this, CurrentLocationActivity.class);
      } catch (GooglePlayServicesNotAvailableException e) {
        new AlertDialog.Builder(this).
                setMessage(R.string.google_play_services_not_available_message).
                setNeutralButton(R.string.close, null).
                show();
      }
    } else if (v == howlingButton) {
      ActivityLauncher.start(this, HowlingSettingActivity.class);
    }
  }

}
