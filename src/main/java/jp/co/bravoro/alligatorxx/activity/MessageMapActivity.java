/*
 * Shows a map centred at zoom 15 on the latitude and longitude extras, without zoom buttons, with
 * a marker whose title is the two numbers joined by a comma.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.Intent;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;

public class MessageMapActivity extends BaseActivity {
    @Override
    public void initViews() {
        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        Intent intent = getIntent();
        // A missing extra falls back to 0, so the map then centres on 0,0 rather than failing.
        double latitude = intent.getDoubleExtra("latitude", 0);
        double longitude = intent.getDoubleExtra("longitude", 0);
        CameraPosition cameraPosition = new CameraPosition.Builder()
            .target(new LatLng(latitude, longitude))
            .zoom(15.0F)
            .build();
        // The map is only touched inside the getMapAsync callback, once it is ready; the callback
        // reads the coordinates and camera position from effectively final locals.
        fragment.getMapAsync(map -> {
        map.getUiSettings().setZoomControlsEnabled(false);
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(latitude, longitude));
        options.title(latitude + "," + longitude);
        map.addMarker(options);
        });
    }
}
