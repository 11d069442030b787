/*
 * Shows a location sent in a message as a red marker on a Google map. Once the view exists, the
 * child SupportMapFragment with id map is asked for its map asynchronously. onMapReady then reads
 * "latitude" and "longitude" from the arguments, adds the marker and centres the camera on it at
 * zoom 15.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;

public class MessageMapPreviewFragment extends BaseFragment implements OnMapReadyCallback {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.message_map_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        // If the layout has no child map fragment, getMapAsync is never called and onMapReady
        // never runs.
        if (supportMapFragment == null) {
            return;
        }

        supportMapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        MarkerOptions markerOptions = new MarkerOptions();

        Bundle arguments = getArguments();

        if (arguments == null) {
            throw new RuntimeException("null returned from getArguments()");
        }

        // A missing key reads as 0.0, so the marker would be placed at latitude 0, longitude 0
        // rather than failing.
        double latitude = arguments.getDouble("latitude");
        double longitude = arguments.getDouble("longitude");

        LatLng position = new LatLng(latitude, longitude);

        markerOptions.position(position);
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

        map.addMarker(markerOptions);
        // moveCamera jumps straight to the point without animating, and indoor maps are switched
        // off after that.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15.0f));
        map.setIndoorEnabled(false);
    }
}
