/*
 * Lets the user pick a map location by panning: the marker follows the camera centre, and OK hands
 * the chosen coordinates back as a fragment result. onCreateView inflates the data-binding layout.
 * onViewCreated wires the OK button and, once the child map fragment delivers its map
 * asynchronously, seeds latLng and the marker from the "latitude" and "longitude" arguments. The
 * camera-idle listener and the OK handler share latLng, so OK does nothing until the map callback
 * has set it.
 */
package jp.co.bravoro.alligatorxx.modules.message.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.SelectLocationBinding;

public class SelectLocationFragment extends Fragment {
    /**
     * Set in onCreateView and read in onViewCreated, which relies on that call order.
     */
    private SelectLocationBinding binding;

    /**
     * Current selection: null until the map is ready and arguments exist, then replaced each time
     * the camera settles.
     */
    private LatLng latLng;
    private Marker marker;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.select_location, container, false);

        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.ok.setOnClickListener(view1 -> {
            // Ignores OK pressed before the map callback set a position, or when no arguments were
            // given.
            if (latLng == null)
                return;

            Bundle args = new Bundle();
            args.putDouble("latitude", latLng.latitude);
            args.putDouble("longitude", latLng.longitude);
            // Posts to the parent fragment manager, so a listener registered there for
            // "location_selected" receives the same "latitude" and "longitude" keys that were read
            // as input.
            getParentFragmentManager().setFragmentResult("location_selected", args);
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack();
        });

        // The map is a child fragment declared in the layout, so it is looked up through the child
        // fragment manager.
        SupportMapFragment map = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.map);

        if (map == null)
            return;

        map.getMapAsync(googleMap -> {
            Bundle args = getArguments();

            // Without arguments no marker is placed and latLng stays null, which keeps OK inert.
            if (args == null)
                return;

            // getDouble yields 0.0 for a missing key.
            double latitude = args.getDouble("latitude");
            double longitude = args.getDouble("longitude");

            latLng = new LatLng(latitude, longitude);

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

            marker = googleMap.addMarker(markerOptions);

            // Zoom level 15 centres a street-level view on the given point.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15);
            googleMap.moveCamera(cameraUpdate);

            // After each pan or zoom ends, the camera target becomes the selection and the marker
            // moves there, so the marker shows the point OK will return.
            googleMap.setOnCameraIdleListener(() -> {
                latLng = googleMap.getCameraPosition().target;
                marker.setPosition(latLng);
            });

            googleMap.setIndoorEnabled(false);
        });
    }

}
