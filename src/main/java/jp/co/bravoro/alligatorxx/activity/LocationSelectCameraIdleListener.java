package jp.co.bravoro.alligatorxx.activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Keeps LocationSelectMapActivity's selected point at the map's centre: each time the map comes to
 * rest, the point (its latitude and longitude) and its marker, titled "latitude,longitude", move
 * there.
 */
class LocationSelectCameraIdleListener implements GoogleMap.OnCameraIdleListener {
    private final LocationSelectMapActivity activity;
    private final MarkerOptions markerOptions;
    private final GoogleMap map;
    private Marker marker;

    LocationSelectCameraIdleListener(LocationSelectMapActivity activity, MarkerOptions markerOptions, GoogleMap map) {
        this.activity = activity;
        this.markerOptions = markerOptions;
        this.map = map;
    }

    @Override
    public void onCameraIdle() {
        LatLng target = map.getCameraPosition().target;
        activity.latitude = target.latitude;
        activity.longitude = target.longitude;
        if (marker != null) {
            marker.remove();
        }
        marker = map.addMarker(markerOptions.position(target).title(target.latitude + "," + target.longitude));
    }
}
