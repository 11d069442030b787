/*
 * Lets the user pick a location on a map that opens on the stored current location. The camera
 * starts there at zoom 15 with a blue marker for it, and a LocationSelectCameraIdleListener
 * receives this activity, a marker template and the map to react when the camera stops. The select
 * button passes the latitude and longitude fields to LocationActivity with request code 1002.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.view.View;
import android.widget.Button;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;

import org.json.JSONObject;

public class LocationSelectMapActivity extends BaseActivity implements View.OnClickListener{

	double latitude;
	double longitude;

	@Override
	public void initViews() {
		SupportMapFragment fragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);

		JSONObject currentLocation = Preferences.getJSONObject("current_location");
		double cLatitude = currentLocation.optDouble("latitude");
		double cLongitude = currentLocation.optDouble("longitude");

		// The camera position is built before the map is ready and captured by the callback below,
		// which runs once getMapAsync delivers the map.
		CameraPosition cameraPosition = new CameraPosition.Builder()
		.target(new LatLng(cLatitude, cLongitude))
		.zoom(15.0F).build();

		fragment.getMapAsync(map -> {
		map.getUiSettings().setZoomControlsEnabled(false);
		map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

		com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
		markerOptions.position(new LatLng(cLatitude, cLongitude));
		// The title is the raw coordinate pair joined by a comma, e.g. "35.68,139.76".
		markerOptions.title(cLatitude + "," + cLongitude);
		// Inside the lambda, this still means the activity, so the listener gets the activity
		// along with the marker template and the map.
		map.setOnCameraIdleListener(new LocationSelectCameraIdleListener(this, markerOptions, map));

    	MarkerOptions currentMarkerOptions = new MarkerOptions();
    	// Hue 240 is the blue default marker; the current location is marked in blue in every map
    	// screen here.
    	currentMarkerOptions.position(new LatLng(cLatitude, cLongitude)).title(getString(R.string.current_location)).icon(BitmapDescriptorFactory.defaultMarker(240.0F));
    	map.addMarker(currentMarkerOptions);
		});

		Button select = (Button)findViewById(R.id.button);
		select.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The fields are read at click time, so whatever values they hold then are what
		// LocationActivity receives.
		ActivityLauncher.start(this, LocationActivity.class, 1002, latitude, longitude);
	}
}
