package jp.co.bravoro.alligatorxx.activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The map of SpotJumpActivity: marks the chosen spot, first where the options put it,
 * then wherever the map is tapped, and keeps it as the screen's latitude and longitude.
 */
class SpotJumpMapClickListener implements GoogleMap.OnMapClickListener {
    private final SpotJumpActivity activity;
    private final Marker marker;

    SpotJumpMapClickListener(SpotJumpActivity activity, MarkerOptions markerOptions, GoogleMap map) {
        this.activity = activity;
        this.marker = map.addMarker(markerOptions);
        activity.latitude = markerOptions.getPosition().latitude;
        activity.longitude = markerOptions.getPosition().longitude;
    }

    @Override
    public void onMapClick(LatLng point) {
        marker.setPosition(point);
        marker.setTitle(point.latitude + "," + point.longitude);
        activity.latitude = point.latitude;
        activity.longitude = point.longitude;
    }
}
