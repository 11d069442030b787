/*
 * Lets the user pick a map location by panning a map under a red marker, then returns the chosen
 * coordinates to the hosting activity as its result. The starting latitude and longitude come from
 * the "latitude" and "longitude" arguments. onMapReady places the marker there and registers for
 * camera-idle callbacks. Each time the camera stops, onCameraIdle copies the camera centre into
 * the latitude and longitude fields and moves the marker to it. The OK button reads those same
 * fields, so it returns wherever the camera last settled, or the argument values if the map never
 * went idle.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.edit.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.ShopSettingSelectLocationBinding;

public class ShopSettingSelectLocationFragment  extends  Fragment  implements GoogleMap.OnCameraIdleListener, OnMapReadyCallback {
    private ShopSettingSelectLocationBinding binding;
    private Marker marker;
    private GoogleMap map;
    private double latitude;
    private double longitude;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as onCreateView requires; the binding is
        // kept so onViewCreated can wire the OK button.
        binding = (ShopSettingSelectLocationBinding) DataBindingUtil.inflate(inflater, R.layout.shop_setting_select_location, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Activity activity = getActivity();

        if(null == activity){
            return;
        }
        // Set first, so backing out, or the early finish below, reports RESULT_CANCELED; only the
        // OK button replaces it.
        activity.setResult(Activity.RESULT_CANCELED);

        SupportMapFragment mapFragment =
            (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        // Without the child map fragment in the layout there is nothing to pick, so the activity
        // closes with the cancelled result.
        if(null == mapFragment){
            activity.finish();
            return;
        }

        mapFragment.getMapAsync(this);

        // Also read here because the map callback arrives later; if OK is pressed before the map
        // is ready, these values are returned. Bundle.getDouble yields 0.0 for a missing key.
        Bundle arguments = getArguments();
        if(null != arguments){
            latitude = arguments.getDouble("latitude");
            longitude = arguments.getDouble("longitude");
        }

        binding.ok.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("latitude", latitude);
            data.putExtra("longitude", longitude);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        });
    }


    @Override
    public void onCameraIdle() {
        // The camera centre becomes the selection; the marker is only moved to follow it.
        CameraPosition position = map.getCameraPosition();
        latitude = position.target.latitude;
        longitude = position.target.longitude;
        marker.setPosition(position.target);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        MarkerOptions markerOptions = new MarkerOptions();

        Bundle arguments = getArguments();
        if(null == arguments){
            //必ずbundleからもらうようにしてほしい
            return;
        }
        latitude = arguments.getDouble("latitude");
        longitude = arguments.getDouble("longitude");

        LatLng latLng = new LatLng(latitude, longitude);
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
        marker = map.addMarker(markerOptions);

        // moveCamera is immediate, so the map opens centred on the starting point at zoom 15.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        // Registered after the first camera move, so later pans update latitude, longitude and the
        // marker through onCameraIdle.
        map.setOnCameraIdleListener(this);
        map.setIndoorEnabled(false);
    }
}
