/*
 * Lets the user pick a point by panning a map. The marker starts at the coordinates given in the
 * arguments and follows the camera centre after every pan. Tapping the floating button sends the
 * current coordinates to the parent fragment as view tags. latitude and longitude are the shared
 * state: read from arguments on the first map callback only, then updated by onCameraIdle.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;

/**
 * 地域設定 マップいじり
 *
 */
public class LocationSelectMapPartFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    /**
     * Current pick: seeded from the arguments once, then overwritten with the camera centre each
     * time the map stops moving.
     */
    private double latitude;
    private double longitude;

    private GoogleMap map;
    private Marker marker;
    /**
     * Guards the argument read, so a later onMapReady keeps the user's last position instead of
     * resetting to the starting coordinates.
     */
    private boolean initialized = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.location_select_map_part, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // MapFragment
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // The map is created in code and placed in map_container; onMapReady is called
        // asynchronously once the map is usable.
        mapFragment.getMapAsync(this);
        getChildFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commit();

        // Button
        FloatingActionButton fab = view.findViewById(R.id.button);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coordinates reach the parent as tags on the tapped view; the parent must
                // implement View.OnClickListener, or the cast below throws.
                view.setTag(R.id.latitude, latitude);
                view.setTag(R.id.longitude, longitude);

                Fragment fragment = getParentFragment();

                if (fragment == null) {
                    return;
                }

                ((View.OnClickListener) fragment).onClick(view);
            }
        });
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;

        if (!initialized) {
            Bundle args = getArguments();

            if (args != null) {
                latitude = args.getDouble("latitude");
                longitude = args.getDouble("longitude");
            } else {
                // A missing bundle stops here, while a missing key inside it reads as 0.0.
                throw new RuntimeException("null returned from getArguments()");
            }

            initialized = true;
        }

        LatLng latLng = new LatLng(latitude, longitude);

        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        // Hue 0 gives the default pin in red.
        options.icon(BitmapDescriptorFactory.defaultMarker(0));
        marker = map.addMarker(options);

        // Opens at zoom level 15 on the pick; for example, arguments 35.0 and 139.0 put both the
        // marker and the camera centre there.
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, 15)
        );
        // The idle listener is registered only after map and marker exist, which onCameraIdle
        // relies on.
        map.setOnCameraIdleListener(this);
        map.setIndoorEnabled(false);
    }

    @Override
    public void onCameraIdle() {
        // If a pan ends with the centre at 35.01, 139.02, both fields take those values and the
        // marker moves there, so the next button tap sends them.
        LatLng latLng = map.getCameraPosition().target;
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        marker.setPosition(latLng);
    }
}
