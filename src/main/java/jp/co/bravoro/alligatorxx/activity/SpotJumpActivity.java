/*
 * Shows a map centred on the alternate location when one is stored, or else on the current
 * location, and lets the user confirm that spot. initViews reads both locations from Preferences
 * and keeps the target in the latitude and longitude fields. Once the map is ready, it moves the
 * camera there, adds a blue marker at the current location and hands a marker for the target to
 * SpotJumpMapClickListener. The button returns the coordinates held in those fields as the
 * activity result.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.helper.LayoutHelper;
import jp.co.bravoro.alligatorxx.util.Preferences;

import org.json.JSONObject;

public class SpotJumpActivity extends BaseActivity implements View.OnClickListener {

	double latitude;
	double longitude;

	@Override
	public void initViews() {
		SupportMapFragment mf = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

		JSONObject location = Preferences.getJSONObject("current_location");
		// The current location is kept apart so its marker is still shown when an alternate
		// location is the target.
		double currentLatitude = location.optDouble("latitude");
		double currentLongitude = location.optDouble("longitude");

		// A null default means no alternate location is stored, and the target stays the current
		// location.
		JSONObject alternateLocation = Preferences.optJSONObject("alternate_location", (JSONObject) null);
		if (alternateLocation != null) {
			location = alternateLocation;
		}

		latitude = location.optDouble("latitude");
		longitude = location.optDouble("longitude");

		CameraPosition position = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(15.0F).build();

		// Marker setup and the button listener run only once the map is ready, so the button does
		// nothing before then.
		mf.getMapAsync(map -> {
		map.getUiSettings().setZoomControlsEnabled(false);
		map.moveCamera(CameraUpdateFactory.newCameraPosition(position));

		// This target marker is not added here; it is only passed to the map click listener.
		MarkerOptions options = new MarkerOptions();
		options.position(new LatLng(latitude, longitude));
		options.title(latitude + "," + longitude);

		map.setOnMapClickListener(new SpotJumpMapClickListener(this, options, map));

		((Button) findViewById(R.id.button)).setOnClickListener(this);

		options = new MarkerOptions();
		options.position(new LatLng(currentLatitude, currentLongitude));
		options.title(getString(R.string.current_location));
		// Hue 240 is blue, which sets the current-location marker apart from the default red one.
		options.icon(BitmapDescriptorFactory.defaultMarker(240.0F));

		map.addMarker(options);
		});
	}

	@Override
	public void onClick(View v) {
		Preferences.putBoolean("location_update", true);

		LayoutHelper.reset();

		Intent intent = new Intent();
		intent.putExtra("latitude", latitude);
		intent.putExtra("longitude", longitude);
		setResult(RESULT_OK, intent);

		finish();
	}
}
