/*
 * Shows the stored current location on a square Google Map, and links to LocationSettingActivity.
 * setupMap sizes the map container, then asks for the map asynchronously. When the map is ready,
 * showLocation draws from the current_location and alternate_location entries in Preferences.
 * setupMap runs in initViews and again in onResume, so markers are redrawn from preferences each
 * time the screen returns.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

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
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.util.DisplayUtils;
import jp.co.bravoro.alligatorxx.util.Preferences;

import org.json.JSONObject;

public class CurrentLocationActivity extends BaseActivity implements View.OnClickListener
{
	private GoogleMap map;
	private Button locationSettingButton;
	
	/**
	 * Sets the container height to the screen width, which makes the map square. The callback
	 * stores the map and draws the markers, so map is only used once it is ready.
	 */
	private void setupMap() {
		int mapHeight = DisplayUtils.getScreenWidth(this);
		FrameLayout container = (FrameLayout)findViewById(R.id.container);
		container.getLayoutParams().height = mapHeight;
		((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> {
		map = googleMap;
		showLocation();
		});
	}
	
    private void showLocation()
    {
		// The current position is always marked with a blue marker (hue 240). The map is cleared
		// first so that repeated calls from onResume do not stack markers.
		JSONObject currentPos = Preferences.getJSONObject("current_location");
        double current_latitude = currentPos.optDouble("latitude");
        double current_longitude = currentPos.optDouble("longitude");
        MarkerOptions currentMarker = new MarkerOptions();
        currentMarker.position(new LatLng(current_latitude, current_longitude))
        		.title(getString(R.string.current_location))
        		.icon(BitmapDescriptorFactory.defaultMarker(240F));
        map.clear();
        map.addMarker(currentMarker);
        map.getUiSettings().setZoomControlsEnabled(false);

		// When location_feature is 0 (the default), the camera centres on the current position at
		// zoom 15. Otherwise it centres on the alternate position and adds a second, red marker
		// (hue 0) there, so both points are visible.
		if (Preferences.getInt("location_feature", 0) == 0) {
			CameraPosition cameraPosition = new CameraPosition.Builder()
	    			.target(new LatLng(current_latitude, current_longitude))
	    			.zoom(15F)
	    			.build();
	        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		}
		else {
			JSONObject altarnatePos = Preferences.getJSONObject("alternate_location");
	        double altarnate_latitude = altarnatePos.optDouble("latitude");
	        double altarnate_longitude = altarnatePos.optDouble("longitude");
	        CameraPosition cameraPosition = new CameraPosition.Builder()
	        		.target(new LatLng(altarnate_latitude, altarnate_longitude))
	        		.zoom(15F)
	        		.build();
	        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
	        
	        MarkerOptions altarnateMarker = new MarkerOptions();
	        altarnateMarker.position(new LatLng(altarnate_latitude, altarnate_longitude))
	        		.title(getString(R.string.current_location))
	        		.icon(BitmapDescriptorFactory.defaultMarker(0));
	        map.addMarker(altarnateMarker);
		}
    }


	@Override
	public void initViews() {
		setupMap();
		
		locationSettingButton = (Button)findViewById(R.id.location_setting_button);
		locationSettingButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == locationSettingButton) {
			try {
				// The settings screen opens only when maps initialise with SUCCESS. Any other
				// status is turned into the exception below, and the user sees a dialog instead of
				// the screen.
				int status = MapsInitializer.initialize(getApplicationContext());
				if (status != ConnectionResult.SUCCESS) {
					throw new GooglePlayServicesNotAvailableException(status);
				}

				ActivityLauncher.start(this, LocationSettingActivity.class);
			}
			catch (GooglePlayServicesNotAvailableException e) {
				new AlertDialog.Builder(this)
					.setMessage(R.string.google_play_services_not_available_message)
					.setNeutralButton(R.string.close, null)
					
					.show();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setupMap();
	}
}
