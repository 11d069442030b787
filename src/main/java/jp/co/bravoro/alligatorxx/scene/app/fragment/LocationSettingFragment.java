/*
 * Lets the user choose how their location is shown (normal, camouflage or teleport), pick a
 * camouflage distance range, and see both the real and the alternate position on a small, fixed
 * map. onStart registers the location broadcast receiver, fills in a default mode and checks the
 * matching radio button; onStop unregisters the receiver. A change of mode, a new distance range
 * or a successful teleport result goes through save(), which stores the mode, posts the positions
 * and settings to the location/update endpoint, and redraws the map from the coordinates returned.
 * A forced location update first checks permissions and system location settings, then broadcasts
 * a request and waits for the receiver to deliver fresh coordinates.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Geolocation;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.dialog.InductionLocationPermissionGrantDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.InductionPremiumDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.LocationUnavailableDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.RangeDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.LeafFragment;
import jp.co.bravoro.alligatorxx.modules.location_setting.location_select_map.LocationSelectMapFragment;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.service.LocationService;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Handles button clicks, map readiness and range dialog results itself, so each listener is
 * registered with this fragment. The shared state is the cached map, the checked mode id and the
 * initialized flag.
 */
public class LocationSettingFragment extends LeafFragment implements View.OnClickListener, OnMapReadyCallback, RangeDialogFragment.OnRangeChangeListener {
    /**
     * Action string broadcast synchronously by checkLocationPreference to ask for a location
     * update. It is separate from LocationService.ACTION, which is the action the receiver listens
     * for.
     */
    public static String ACTION = "jp.co.bravoro.alligatorxx.scene.app.fragment.LocationSettingFragment";

    private NestedScrollView nestedScrollView;
    private ProgressBar progressBar;
    private Button locationUpdateButton;
    private Button teleportButton;
    private Button locationAreaViewButton;
    private Button locationMapViewButton;
    private Button shadowButton;
    private LinearLayout camouflageDistanceArea;
    private Button camouflageDistanceRangeChgButtonArea;
    /**
     * Stays false until the first onStart finishes. The radio listener reads it so that selecting
     * the stored mode at startup does not save, redraw or show the premium prompt.
     */
    private boolean initialized = false;
    /**
     * Holds a radio button resource id such as R.id.location_teleport, not the stored 0/1/2 value.
     * drawMap uses it to pick the layout, and the radio listener uses it to restore the previous
     * choice.
     */
    private int currentLocationFeature;
    private boolean isMapAsyncExecuting = false;/* 多重に非同期処理を走らせないためのフラグ */

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.location_setting, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nestedScrollView = view.findViewById(R.id.nested_scroll_view);
        // Converts scroll pixels into steps of 80 before calling onScroll. For example, scrollY
        // 250 gives floor(3.125), which is 3.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view1, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int offset = (int) Math.floor(scrollY / 80.0);
            onScroll(offset);
        });
        progressBar = view.findViewById(R.id.progress_bar);
        locationUpdateButton = view.findViewById(R.id.location_update_button);
        locationUpdateButton.setOnClickListener(this);
        teleportButton = view.findViewById(R.id.teleport_button);
        teleportButton.setOnClickListener(this);
        locationAreaViewButton = view.findViewById(R.id.location_area_view);
        locationAreaViewButton.setOnClickListener(this);
        locationMapViewButton = view.findViewById(R.id.location_map_view);
        locationMapViewButton.setOnClickListener(this);
        shadowButton = view.findViewById(R.id.shadow);
        shadowButton.setOnClickListener(this);
        camouflageDistanceArea = view.findViewById(R.id.location_camouflage_range_area);
        camouflageDistanceArea.setOnClickListener(this);
        camouflageDistanceRangeChgButtonArea = view.findViewById(R.id.location_camouflage_range_change_button);
        camouflageDistanceRangeChgButtonArea.setOnClickListener(this);

        TextView low = view.findViewById(R.id.low);
        TextView high = view.findViewById(R.id.high);
        // Writes the 300 m and 3000 m defaults only when the stored value equals the sentinel
        // checked in initCamouflageDistance. The labels below then read the values back with the
        // same defaults as fallbacks.
        initCamouflageDistance("camouflage_distance_min", User.getInt("camouflage_distance_min"), 300);
        initCamouflageDistance("camouflage_distance_max", User.getInt("camouflage_distance_max"), 3000);
        setCamouflageDistanceTextview(low, User.getInt("camouflage_distance_min", 300));
        setCamouflageDistanceTextview(high, User.getInt("camouflage_distance_max", 3000));

        initMap();
    }

    /**
     * Replaces the stored value with defaultVal only when val is exactly -2147483647. Any other
     * value, including 0 or a negative number, is left unchanged.
     */
    private void initCamouflageDistance(String key, int val, int defaultVal) {
        if (val == -2147483647) {
            User.setInt(key, defaultVal);
        }
    }

    /**
     * Unit setting 1 shows miles by multiplying meters by 0.000621371, so 3000 m becomes about
     * 1.86 mi. Any other unit value shows the raw meter count.
     */
    private void setCamouflageDistanceTextview(TextView textView, int distance) {
        if (1 == User.getInt("unit")) {
            textView.setText(String.format(getString(R.string.unit_mi), distance * 0.000621371));
        } else {
            textView.setText(String.format(getString(R.string.unit_m), distance));
        }
    }

    @Override
    public void onClick(View view) {
        // Every branch below needs an activity to start intents or show dialogs, so a detached
        // fragment ignores all clicks.
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        if (view == locationUpdateButton) {
            // Goes through the generated PermissionsDispatcher helper. checkLocationPreference
            // runs only once both location permissions are granted; otherwise the rationale,
            // denied or never-ask callbacks below are used.
            LocationSettingFragmentPermissionsDispatcher.checkLocationPreferenceWithPermissionCheck(LocationSettingFragment.this);
        } else if (view == teleportButton) {
            // Teleport needs premium. Without it the premium induction dialog is shown and no
            // activity starts.
            if (Premium.isDisabled()) {
                DialogUtils.show(activity, InductionPremiumDialogFragment.class);
                return;
            }

            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", TeleportFragment.class.getName());

            double latitude = Geolocation.getAlternateLatitude();
            double longitude = Geolocation.getAlternateLongitude();
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);

            // The teleport screen is started from ContentsFragment, found by its class-name tag,
            // so that fragment owns the REQUEST_CODE_TELEPORT result. If it cannot be found,
            // nothing happens.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(ContentsFragment.class.getName());

            if (fragment == null) {
                return;
            }

            // The intent carries the current alternate coordinates so the teleport screen starts
            // from the existing fake position.
            fragment.startActivityForResult(intent, Const.REQUEST_CODE_TELEPORT);
        } else if (view == locationAreaViewButton) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", LocationSelectAreaFragment.class.getName());
            intent.putExtra("back", false);
            startActivity(intent);
        } else if (view == locationMapViewButton) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", LocationSelectMapFragment.class.getName());
            intent.putExtra("back", false);
            startActivity(intent);
        } else if (view == shadowButton) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", ShadowSettingFragment.class.getName());
            startActivity(intent);
        } else if (view == camouflageDistanceArea || view == camouflageDistanceRangeChgButtonArea) {
            FragmentManager fragmentManager = getFragmentManager();

            if (fragmentManager == null) {
                return;
            }

            Bundle args = new Bundle();
            // The key "1" tags this dialog as the camouflage range picker. onChange ignores
            // results with any other key.
            args.putString("key", String.valueOf(1));
            // Passed as (max, min), matching the method's (maxRange, minRange) order. The stored
            // values are turned into indexes in the 300–3000 list.
            setLocationDistanceDisplayedValues(args, User.getInt("camouflage_distance_max", 3000), User.getInt("camouflage_distance_min", 300));

            DialogFragment dialogFragment = new RangeDialogFragment();
            dialogFragment.setArguments(args);
            // The dialog reports back through the target fragment, which is how onChange on this
            // class receives the selected range.
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(fragmentManager, getClass().getName());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LocationService.ACTION);
        // The receiver is registered only between onStart and onStop, so location results that
        // arrive while the fragment is stopped never touch its views.
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(receiver, intentFilter);

        // 位置情報機能のデフォルト値を設定
        if (User.getInt("location_feature", -1) == -1) {
            // A -1 result from the read with fallback -1 is treated as missing and becomes mode 0.
            // This ensures the lookups below always see a stored mode.
            User.setInt("location_feature", 0);
        }

        // 現在の位置情報機能を取得
        currentLocationFeature = getCurrentLocationFeatureId();

        // Runs while initialized is still false, so checking the stored button here does not
        // trigger save() or drawMap().
        setLocationFeature();

        initialized = true;
    }

    /**
     * Maps the stored mode to its radio button id: 2 is teleport, 1 is camouflage, and 0 or any
     * unknown value falls back to normal.
     */
    private int getCurrentLocationFeatureId() {
        switch (User.getInt("location_feature")) {
            case 2:
                return R.id.location_teleport;
            case 1:
                return R.id.location_camouflage;
            case 0:
            default:
                return R.id.location_normal;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(receiver);
    }

    /**
     * Sets the map view's height to the display width so the map is square, then requests the map
     * asynchronously.
     */
    private void initMap() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        int widthForSquareMap = Utils.getDisplayWidth(activity);

        View view = getView();

        if (view == null) {
            return;
        }

        // Changes the existing LayoutParams object in place. The new height takes effect at the
        // next layout pass because no requestLayout call is made here.
        view.findViewById(R.id.map).getLayoutParams().height = widthForSquareMap;
        initSupportMap();
    }

    private void initSupportMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        // The flag blocks a second getMapAsync while one is pending. onMapReady clears it, so a
        // later drawMap with no map can request again.
        if (supportMapFragment != null && !isMapAsyncExecuting) {
            isMapAsyncExecuting = true;
            supportMapFragment.getMapAsync(this);
        }
    }

    // キャッシュしたグーグルマップ
    GoogleMap map = null;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        isMapAsyncExecuting = false;

        // Draws as soon as the map arrives, using whatever mode and coordinates are current at
        // that moment.
        drawMap();
    }

    /**
     * Clears the map and redraws from scratch, so repeated calls from the receiver, save() or mode
     * changes never stack old circles and markers. With no map yet, it only requests one and
     * returns, and drawing happens later in onMapReady.
     */
    private void drawMap() {
        if (map == null) {
            initSupportMap();
            return;
        }

        // 地図と範囲を表す円を追加
        double currentLatitude = Geolocation.getCurrentLatitude(); // 現在地
        double currentLongitude = Geolocation.getCurrentLongitude(); // 現在地
        double anotherLatitude = Geolocation.getAlternateLatitude(); // 架空の位置情報
        double anotherLongitude = Geolocation.getAlternateLongitude(); // 架空の位置情報

        LatLng currentLatLng = new LatLng(currentLatitude, currentLongitude);// 現在地
        LatLng anotherLatLng = new LatLng(anotherLatitude, anotherLongitude);// 架空の地位置

        // This 1000 m value sets both the circle size and, through the bounds points below, how
        // far the camera zooms out.
        int radius = 1000;// 半径,mapのズームとかを決定する

        map.clear();

        LatLngBounds bounds;

        // Camouflage and teleport show two positions: a red circle and marker for the alternate
        // point, and a blue marker with an invisible circle for the real one. The normal mode
        // shows only the real position in red.
        if (currentLocationFeature == R.id.location_camouflage || currentLocationFeature == R.id.location_teleport) {
            // 架空の位置情報
            map.addCircle(createRedCircleOptions(anotherLatLng, radius));

            // 現在地の円
            map.addCircle(createTransparentCircleOptions(currentLatLng, radius));

            // 架空の位置情報にマーカーを立てる
            map.addMarker(createRedMarkerOptions(anotherLatLng));
            // 現在地にマーカーを立てる
            map.addMarker(createBlueMarkerOptions(currentLatLng));

            LatLngBounds.Builder builder = LatLngBounds.builder();

            builder.include(currentLatLng);
            builder.include(anotherLatLng);

            // For each center, points radius·√2 (about 1414 m) away at headings 0, 90, 180 and 270
            // are added. Every circle then fits inside the bounds with room to spare, and the
            // camera also frames both positions when they are far apart.
            for (LatLng latLng : Arrays.asList(currentLatLng, anotherLatLng)) {
                for (Integer angle : Arrays.asList(0, 90, 180, 270)) {
                    LatLng pointInCircle = SphericalUtil.computeOffset(latLng, radius * Math.sqrt(2), angle);
                    builder.include(pointInCircle);
                }
            }

            bounds = builder.build();
        } else {
            // 現在地に円
            map.addCircle(createRedCircleOptions(currentLatLng, radius));

            // 現在地にマーカーを立てる
            map.addMarker(createRedMarkerOptions(currentLatLng));

            LatLngBounds.Builder builder = LatLngBounds.builder();

            builder.include(currentLatLng);

            for (Integer angle : Arrays.asList(0, 90, 180, 270)) {
                LatLng pointInCircle = SphericalUtil.computeOffset(currentLatLng, radius * Math.sqrt(2), angle);
                builder.include(pointInCircle);
            }
            bounds = builder.build();
        }

        // The 150 px padding keeps the circles off the map edges. newLatLngBounds needs the map
        // view to be laid out already, which is true because the height was set before
        // getMapAsync.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));

        // 地図の操作を無効にする
        UiSettings uiSettings = map.getUiSettings();
        // With gestures off and marker clicks consumed, the map is display only and keeps the
        // framing chosen above.
        uiSettings.setAllGesturesEnabled(false);

        // マーカーのクリックを無効にする
        map.setOnMarkerClickListener(marker -> true);

        map.setIndoorEnabled(false);
    }

    private void setLocationFeature() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        View view = getView();

        if (view == null) {
            return;
        }

        // 現在の機能のラジオボタンにチェックを入れる
        RadioGroup radioGroup = view.findViewById(R.id.location_feature);
        // The listener saves and redraws only after initialization. Choosing teleport without
        // premium shows the induction dialog and rechecks the previous button, so the stored mode
        // does not switch to teleport.
        radioGroup.setOnCheckedChangeListener((radioGroup1, checkedId) -> {
            if (initialized && checkedId == R.id.location_teleport && Premium.isDisabled()) {
                DialogUtils.show(activity, InductionPremiumDialogFragment.class);
                radioGroup1.check(currentLocationFeature);
                return;
            }

            currentLocationFeature = checkedId;

            int resourceId;
            // location_feature_ids and location_feature_values are parallel arrays. The id at
            // index i is stored as the value at the same index.
            final TypedArray typedArray = getResources().obtainTypedArray(R.array.location_feature_ids);
            final int N = typedArray.length();

            for (int i = 0; i < N; i++) {
                resourceId = typedArray.getResourceId(i, R.id.location_normal);
                int[] intArray = getResources().getIntArray(R.array.location_feature_values);

                if (checkedId == resourceId) {
                    User.setInt("location_feature", intArray[i]);
                }
            }

            typedArray.recycle();

            if (initialized) {
                save();
                drawMap();
            }
        });

        // Finds the index whose value matches the stored mode and checks the button at that index.
        // This also fires the listener above, which stores the same value again.
        final TypedArray typedArray = getResources().obtainTypedArray(R.array.location_feature_ids);
        int[] intArray = getResources().getIntArray(R.array.location_feature_values);

        for (int i = 0; i < intArray.length; i++) {
            if (User.getInt("location_feature") == intArray[i]) {
                currentLocationFeature = typedArray.getResourceId(i, R.id.normal);
                radioGroup.check(currentLocationFeature);
            }
        }

        typedArray.recycle();
    }

    /**
     * Stores the checked mode again and sends it with both positions and the camouflage range to
     * the server. It returns early without a view, and without an activity after building the
     * parameters; in either case nothing is sent.
     */
    private void save() {
        View view = getView();

        if (view == null) {
            return;
        }

        RadioGroup radioGroup = view.findViewById(R.id.location_feature);
        int resourceId;
        final TypedArray typedArray = getResources().obtainTypedArray(R.array.location_feature_ids);
        final int N = typedArray.length();
        int[] intArray = getResources().getIntArray(R.array.location_feature_values);
        int checkedId = radioGroup.getCheckedRadioButtonId();

        // Stops at the first id that matches. If no button is checked, nothing is written and the
        // previously stored mode is sent.
        for (int i = 0; i < N; i++) {
            resourceId = typedArray.getResourceId(i, R.id.location_normal);

            if (checkedId == resourceId) {
                User.setInt("location_feature", intArray[i]);
                break;
            }
        }

        typedArray.recycle();

        double currentLatitude = Geolocation.getCurrentLatitude(); // 現在地
        double currentLongitude = Geolocation.getCurrentLongitude(); // 現在地
        double alternateLatitude = Geolocation.getAlternateLatitude(); // 架空地位置情報
        double alternateLongitude = Geolocation.getAlternateLongitude(); // 架空地位置情報

        Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("current_location_latitude", currentLatitude);
        params.add("current_location_longitude", currentLongitude);
        params.add("alternate_location_latitude", alternateLatitude);
        params.add("alternate_location_longitude", alternateLongitude);
        params.add("location_feature", User.getInt("location_feature"));
        params.add("camouflage_distance_min", User.getInt("camouflage_distance_min"));
        params.add("camouflage_distance_max", User.getInt("camouflage_distance_max"));

        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        Toast.makeText(activity, R.string.loading, Toast.LENGTH_SHORT).show();

        // The response may contain corrected current and alternate coordinates. Each pair is
        // applied only when its object is present, then the map is redrawn and a completion toast
        // is shown.
        getLoader().load(Config.APPLICATION_URL + "location/update", params, new JSONLoaderListener(activity) {
            @Override
            public void onResponse(ResponseData data) {
                JSONObject root = data.getData();

                if (root.has("location")) {
                    JSONObject location = root.optJSONObject("location");
                    JSONObject currentLocation = null;
                    JSONObject alternateLocation = null;

                    if (location != null) {
                        currentLocation = location.optJSONObject("current_location");
                        alternateLocation = location.optJSONObject("alternate_location");
                    }

                    if (currentLocation != null) {
                        // optDouble returns NaN when a key is missing, so a partial object would
                        // store NaN for that coordinate.
                        double currentLatitude = currentLocation.optDouble("latitude");
                        double currentLongitude = currentLocation.optDouble("longitude");
                        Geolocation.setCurrentLatitude(currentLatitude);
                        Geolocation.setCurrentLongitude(currentLongitude);
                    }

                    if (alternateLocation != null) {
                        double latitude = alternateLocation.optDouble("latitude");
                        double longitude = alternateLocation.optDouble("longitude");
                        Geolocation.setAlternateLatitude(latitude);
                        Geolocation.setAlternateLongitude(longitude);
                    }
                }

                // The redraw runs even when the response has no location, so the map always
                // reflects the mode that was just saved.
                LocationSettingFragment.this.drawMap();

                FragmentActivity activity = LocationSettingFragment.this.getActivity();

                if (activity == null) {
                    return;
                }

                Toast.makeText(activity, R.string.complete, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /* 位置情報取得 */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null) {
                return;
            }

            double latitude = intent.getDoubleExtra("latitude", 0);
            double longitude = intent.getDoubleExtra("longitude", 0);
            Geolocation.setCurrentLatitude(latitude);
            Geolocation.setCurrentLongitude(longitude);

            drawMap();

            progressBar.setVisibility(View.GONE);
            locationUpdateButton.setEnabled(true);
            locationUpdateButton.setText(R.string.setting_location_force_update);
        }
    };

    /**
     * Only a successful teleport result is handled. The radio group is synced to the stored mode
     * and the new alternate position is posted through save().
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != Const.REQUEST_CODE_TELEPORT) {
            return;
        }

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        setLocationFeature();
        save();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        super.onTabReselected(tab);
        // Reselecting this tab scrolls the content back to the top.
        nestedScrollView.smoothScrollTo(0, 0);
    }

    /* パーミッションアノテーション */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void checkLocationPreference() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        Context context = getContext();

        if (context == null) {
            return;
        }

        // The interval, fastest interval and displacement values exist only to describe the
        // request for the settings check. No location updates are started from this request here.
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(60000)
                .setFastestInterval(5000)
                .setSmallestDisplacement(5);
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                .setAlwaysShow(true)
                .addLocationRequest(locationRequest)
                .build();
        SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
        settingsClient
                .checkLocationSettings(locationSettingsRequest)
                .addOnCompleteListener(task -> {
                    try {
                        // getResult throws an ApiException when the settings are not satisfied,
                        // which sends control to the catch block.
                        task.getResult(ApiException.class);
                        /* GPSがオンの時 */

                        Intent intent = new Intent();
                        intent.setAction(ACTION);
                        // The broadcast is sent synchronously, so receivers handle it before this
                        // call returns. The UI then shows loading until the receiver gets
                        // coordinates.
                        LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent);
                        progressBar.setVisibility(View.VISIBLE);
                        locationUpdateButton.setEnabled(false);
                        locationUpdateButton.setText(R.string.loading);
                    } catch (ApiException exception) {
                        /* GPSがオフの時 */
                        switch (exception.getStatusCode()) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ResolvableApiException resolvableApiException = (ResolvableApiException) exception;
                                    // Shows the system dialog for turning location on. Its result
                                    // comes back to the activity with
                                    // REQUEST_CODE_LOCATION_SETTING_ENABLE, not to this fragment.
                                    resolvableApiException.startResolutionForResult(activity, Const.REQUEST_CODE_LOCATION_SETTING_ENABLE);
                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // The settings cannot be changed from here, so a dialog explains that
                            // location is unavailable. Any other status code is ignored.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                DialogUtils.show(activity, LocationUnavailableDialogFragment.class);
                                break;
                        }
                    }
                });
    }

    /**
     * Called by the dispatcher when the system says a rationale should be shown. The positive
     * button continues the permission request and the negative button cancels it.
     */
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void showRationalForLocation(final PermissionRequest request) {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        /* 許可ダイアログ再表示 */
        new AlertDialog.Builder(activity)
                .setTitle(R.string.get_location_permit_required_title)
                .setMessage(R.string.get_location_permit_required_message)
                .setPositiveButton(R.string.give_permission, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.not_right_now, (dialog, button) -> request.cancel())
                .show();
    }

    /**
     * On denial, the not_allowed message is shown only if the system would still allow asking
     * again.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void deniedPermissionForLocation() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        View view = getView();

        if (view == null) {
            return;
        }

        /* 許可ダイアログ再表示 */
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Bar.make(view, R.string.not_allowed, 0).show();
        }
    }

    /**
     * Once the user has chosen never to ask again, the app cannot request the permission, so the
     * induction dialog is shown instead.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void showNeverAskForGallery() {
        showInductionPermissionGrantDialogFragment();
    }

    /**
     * The tag lookup prevents a second copy of the dialog if one is already attached.
     * commitAllowingStateLoss lets the dialog be added even after the fragment's state has been
     * saved.
     */
    private void showInductionPermissionGrantDialogFragment() {
        String tag = InductionLocationPermissionGrantDialogFragment.class.getName();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);

        if (fragment != null) {
            return;
        }

        InductionLocationPermissionGrantDialogFragment inductionLocationPermissionGrantDialogFragment = new InductionLocationPermissionGrantDialogFragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(inductionLocationPermissionGrantDialogFragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated dispatcher, which calls checkLocationPreference or
        // the denied or never-ask callback depending on grantResults.
        LocationSettingFragmentPermissionsDispatcher.onRequestPermissionsResult(LocationSettingFragment.this, requestCode, grantResults);
    }

    private MarkerOptions createRedMarkerOptions(LatLng latLng) {
        return new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
    }

    private MarkerOptions createBlueMarkerOptions(LatLng latLng) {
        return new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
    }

    /**
     * Fills with red at alpha 30 of 255 and draws no stroke, so the area is tinted while the map
     * stays readable.
     */
    private CircleOptions createRedCircleOptions(LatLng latLng, int radius) {
        return new CircleOptions()
                .center(latLng)
                .radius(radius)
                .strokeWidth(0)
                .strokeColor(Color.TRANSPARENT)
                .fillColor(Color.argb(30, 255, 0, 0)) // 半透明の赤色
                .clickable(false);
    }

    /**
     * Fully transparent fill and no stroke. The circle is added to the map but cannot be seen.
     */
    private CircleOptions createTransparentCircleOptions(LatLng latLng, int radius) {
        return new CircleOptions()
                .center(latLng)
                .radius(radius)
                .strokeWidth(0)
                .strokeColor(Color.TRANSPARENT)
                .fillColor(Color.argb(0, 0, 0, 0)) // 透明
                .clickable(false);
    }

    /**
     * Builds 28 choices, from 300 to 3000 in steps of 100 m, as internal meter strings plus
     * display strings in the user's unit. In miles, 300 m is shown as "0.19". The stored max and
     * min are turned into indexes, for example 3000 gives index 27 and 300 gives 0. A stored value
     * not on that grid, such as 350, gives index -1.
     */
    private void setLocationDistanceDisplayedValues(Bundle args, int maxRange, int minRange) {
        // 表示用の値 (単位設定に従う)
        final List<String> displayValues = new ArrayList<>();
        // 300-3000 100m 単位
        final List<String> internalData = new ArrayList<>();
        final int unit = User.getInt("unit");
        boolean isUnitImperial = (unit == 1);

        for (int i = 300; i <= 3000; i += 100) {
            internalData.add(String.valueOf(i));

            if (isUnitImperial) {
                displayValues.add(String.format(Locale.getDefault(), "%.2f", i * 0.000621371));
            } else {
                displayValues.add(String.valueOf(i));
            }
        }

        String[] internalDataStr = internalData.toArray(new String[]{});
        args.putStringArray(getString(R.string.string_picker_dialog_values), displayValues.toArray(new String[]{}));
        args.putStringArray("internal_data", internalDataStr);
        List<String> asList = Arrays.asList(internalDataStr);
        args.putInt("highIndex", asList.indexOf(String.valueOf(maxRange)));
        args.putInt("lowIndex", asList.indexOf(String.valueOf(minRange)));
    }

    @Override
    public void onChange(String key, int selectedMinIndex, int selectedMaxIndex, String selectedMinValue, String selectedMaxValue, String selectedMinInternalData, String selectedMaxInternalData) {
        View view = getView();

        if (view == null) {
            return;
        }

        // Results from a dialog with any key other than "1" are ignored.
        if (!String.valueOf(1).equals(key)) {
            return;
        }

        // min,maxが逆ならば入れ替え
        User.setInt("camouflage_distance_min", Math.min(Integer.parseInt(selectedMinInternalData), Integer.parseInt(selectedMaxInternalData)));
        User.setInt("camouflage_distance_max", Math.max(Integer.parseInt(selectedMinInternalData), Integer.parseInt(selectedMaxInternalData)));
        setCamouflageDistanceTextview((TextView) view.findViewById(R.id.low), User.getInt("camouflage_distance_min"));
        setCamouflageDistanceTextview((TextView) view.findViewById(R.id.high), User.getInt("camouflage_distance_max"));

        this.save();
    }

}
