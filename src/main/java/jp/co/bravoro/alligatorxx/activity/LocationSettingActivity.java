/*
 * Location settings screen: a radio group chooses the location feature and a square map shows the
 * current location, plus the alternate location when the chosen feature is not the normal one. The
 * map is drawn once getMapAsync delivers it and again after the spot-jump screen returns
 * coordinates. The normal and camouflage buttons set the location_update flag and run a layout
 * update behind a spinner; the other button opens the spot-jump screen with request code 1. On
 * back, the radio choice is saved, and if the settings differ from the last saved snapshot a
 * LOCATION_UPDATE request is sent and the screen closes after its response.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.api.ConfigRequest;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.util.ConfigStore;
import jp.co.bravoro.alligatorxx.util.DisplayUtils;
import jp.co.bravoro.alligatorxx.helper.LayoutHelper;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationSettingActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

	@Override
	public RequestType getRequestType() {
		return RequestType.LOCATION_UPDATE;
	}

	/**
	 * Resource id of the radio button that matches the stored location_feature; it stays 0 until
	 * setupFeatureGroup finds a match, and updateMarkers branches on it.
	 */
	int selectedId;
	private Button normalButton;
	private View camouflageButton;
	private View spotJumpButton;

	GoogleMap map;
	/**
	 * Set only by the back key when an update is sent, so that onResponse closes the screen once
	 * the save succeeds.
	 */
	private boolean pendingFinish;

	Resources resources;
	String packageName;


	private void saveRadioSelection(String feature) {
		// Every resource is found by name from feature: for "location_feature" these are the view
		// id location_feature and the arrays location_feature_ids and location_feature_values,
		// which must match in length and order.
		RadioGroup radioGroup = (RadioGroup)findViewById(resources.getIdentifier(feature, "id", packageName));
		TypedArray ids = resources.obtainTypedArray(resources.getIdentifier(feature + "_ids", "array", packageName));
		int[] values = resources.getIntArray(resources.getIdentifier(feature + "_values", "array", packageName));
		int checkedId = radioGroup.getCheckedRadioButtonId();
		// The checked button is matched by position in the ids array and the value at the same
		// index is saved; with no match, e.g. nothing checked and checkedId -1, nothing is saved.
		for(int i = 0; i < ids.length(); i++) {
			if(checkedId == ids.getResourceId(i, R.id.location_normal)) {
				Preferences.save(feature, values[i]);
				break;
			}
		}

		// TypedArray instances are pooled and must be recycled once read.
		ids.recycle();
	}

	private void setupFeatureGroup() {
		RadioGroup group = (RadioGroup)findViewById(R.id.location_feature);
		// The listener is attached before check below, so the initial selection can reach it as
		// well.
		FeatureCheckListener listener = new FeatureCheckListener(this);
		group.setOnCheckedChangeListener(listener);

		TypedArray ids = resources.obtainTypedArray(R.array.location_feature_ids);
		int[] values = resources.getIntArray(R.array.location_feature_values);
		// The loop has no break, so if two entries hold the same value the last one wins; if none
		// matches, selectedId stays 0, which is not location_normal, so updateMarkers draws the
		// alternate branch.
		for(int i = 0; i < values.length; i++) {
			if(Preferences.getInt("location_feature") == values[i]) {
				selectedId = ids.getResourceId(i, R.id.location_normal);
				group.check(selectedId);
			}
		}
		ids.recycle();
	}

	private void setupMap() {
		// The container's height is set to the value from DisplayUtils.getScreenWidth, giving a
		// square map on the full-width layout, e.g. 1080 by 1080.
		int mapHeight = DisplayUtils.getScreenWidth(this);

		FrameLayout container = (FrameLayout)findViewById(R.id.container);
		ViewGroup.LayoutParams params = container.getLayoutParams();
		params.height = mapHeight;

		SupportMapFragment fragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);
		// map is assigned only here, and updateMarkers uses it, so markers can be drawn only once
		// this callback has run.
		fragment.getMapAsync(googleMap -> {
			map = googleMap;
			updateMarkers();
		});
	}

	final void updateMarkers() {
		// Needs map to be set; it reads selectedId, so the radio group must be set up by the time
		// the map callback arrives.
		JSONObject currentLocation = Preferences.getJSONObject("current_location");
		double latitude = currentLocation.optDouble("latitude");
		double longitude = currentLocation.optDouble("longitude");

		MarkerOptions currentMarkerOptions = new MarkerOptions();
		currentMarkerOptions.position(new LatLng(latitude, longitude)).title(getString(R.string.current_location)).icon(BitmapDescriptorFactory.defaultMarker(240.0F));
		// Clearing first keeps repeated calls, such as after onActivityResult, from stacking
		// markers.
		map.clear();
		map.addMarker(currentMarkerOptions);
		map.getUiSettings().setZoomControlsEnabled(false);

		// Only the normal choice centers on the current location; any other selectedId centers on
		// the alternate location and adds a second, red marker (hue 0).
		if(selectedId == R.id.location_normal) {
			CameraPosition cameraPosition = new CameraPosition.Builder()
			.target(new LatLng(latitude, longitude))
			.zoom(15.0F).build();

			map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		} else {
			// Camouflage / spot jump: center on the alternate location and mark it too
			JSONObject alternateLocation = Preferences.getJSONObject("alternate_location");
			double alternateLatitude = alternateLocation.optDouble("latitude");
			double alternateLongitude = alternateLocation.optDouble("longitude");

			CameraPosition cameraPosition = new CameraPosition.Builder()
			.target(new LatLng(alternateLatitude, alternateLongitude))
			.zoom(15.0F).build();

			map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

			MarkerOptions alternateMarkerOptions = new MarkerOptions();
			// location_teleport gets the spot_jump label; every other non-normal id is labelled
			// camouflage.
			int labelId = (selectedId == R.id.location_teleport) ? R.string.spot_jump : R.string.camouflage;
			alternateMarkerOptions.position(new LatLng(alternateLatitude, alternateLongitude)).title(getString(labelId)).icon(BitmapDescriptorFactory.defaultMarker(0.0F));
			map.addMarker(alternateMarkerOptions);
		}
	}

	private JSONObject buildSettings() {
		// Snapshot of the three stored settings, used both to compare with ConfigStore on back and
		// to save as the new baseline after a successful update; if a put throws, the entries
		// added before it are returned.
		JSONObject config = new JSONObject();
		try {
			config.put("location_feature", Preferences.getInt("location_feature"));
			config.put("current_location", Preferences.getJSONObject("current_location"));
			config.put("alternate_location", Preferences.getJSONObject("alternate_location"));
		} catch(JSONException e) {
		}

		return config;
	}

	@Override
	public void initViews() {
		resources = getResources();
		packageName = getPackageName();

		// -1 marks an unset value; storing 0 first gives setupFeatureGroup a value to match.
		if(Preferences.getInt("location_feature", -1) == -1) {
			Preferences.save("location_feature", 0);
		}

		// setupMap only requests the map, so setupFeatureGroup normally sets selectedId before
		// updateMarkers runs in the callback.
		setupMap();
		setupFeatureGroup();

		normalButton = (Button)findViewById(R.id.location_normal_button);
		normalButton.setOnClickListener(this);

		camouflageButton = (Button)findViewById(R.id.location_camouflage_button);
		camouflageButton.setOnClickListener(this);

		spotJumpButton = (Button)findViewById(R.id.location_spot_jump_button);
		spotJumpButton.setOnClickListener(this);
	}

	@Override
	public void onResponse(ApiResponse response) {
		// A result other than 1 shows the failure alert and closes the screen when it is
		// dismissed.
		JSONObject jo = (JSONObject)response.get("response");
		if(jo.optInt("result") != 1) {
			new AlertDialog.Builder(this)
			.setTitle(R.string.request_failure_title)
			.setMessage(R.string.request_failure_message)
			.setNeutralButton(R.string.close, null).show()
			.setOnDismissListener(dialog -> finish());
		} else {
			// On success the current settings become the saved baseline, so a second back press
			// finds them equal and just finishes.
			if(response instanceof ConfigRequest) {
				ConfigStore.save(buildSettings());
				if(pendingFinish) {
					finish();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one used to start the spot-jump screen in onClick; other results
		// and cancellations are ignored.
		if(requestCode != 1 || resultCode != Activity.RESULT_OK) {
			return;
		}

		JSONObject alternateLocation = Preferences.getJSONObject("alternate_location");
		// A missing extra falls back to the stored value; if that is absent too, optDouble gives
		// NaN, putOpt throws for it, and the later put is skipped.
		double latitude = data.getDoubleExtra("latitude", alternateLocation.optDouble("latitude"));
		double longitude = data.getDoubleExtra("longitude", alternateLocation.optDouble("longitude"));
		try {
			alternateLocation.putOpt("latitude", latitude);
			alternateLocation.putOpt("longitude", longitude);
		} catch(JSONException e) {
		}
		// The object is stored even if a put above failed, so it may keep its older coordinates.
		Preferences.put("alternate_location", (Object) alternateLocation);
		updateMarkers();
	}

	@Override
	public void onClick(View target) {
		// Any view other than these two buttons, in practice the spot-jump button, takes the map
		// branch.
		if(target == normalButton || target == camouflageButton) {
			Preferences.put("location_update", true);

			// Not cancelable, so it stays up until the code it is handed to closes it;
			// ResetCallback receives it with this activity.
			ProgressDialog dialog = new ProgressDialog(this);
			dialog.setCancelable(false);
			dialog.setMessage(getString(R.string.loading));
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setIndeterminate(true);
			dialog.show();

			LayoutHelper.update(this, new ResetCallback(this, dialog));
		} else {
			try {
				// A status other than SUCCESS is thrown as the exception so that both failures end
				// in the same alert.
				int status = MapsInitializer.initialize(getApplicationContext());
				if(status != ConnectionResult.SUCCESS) throw new GooglePlayServicesNotAvailableException(status);
				ActivityLauncher.startForResult(this,  SpotJumpActivity.class, 1);
			} catch(GooglePlayServicesNotAvailableException e) {
				new AlertDialog.Builder(this)
				.setMessage(R.string.google_play_services_not_available_message)
				.setNeutralButton(R.string.close, null).show();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Saved before the comparison because buildSettings reads location_feature from
			// Preferences, not from the radio group.
			saveRadioSelection("location_feature");

			// Send an update only when the settings changed; finish after the response
			if(!ConfigStore.matches(buildSettings())) {
				pendingFinish = true;

				// The back key is not passed to super; the screen closes from onResponse once this
				// update succeeds, or right away below when nothing changed.
				ApiLoader.load(this, RequestType.LOCATION_UPDATE);
				return false;
			}
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
