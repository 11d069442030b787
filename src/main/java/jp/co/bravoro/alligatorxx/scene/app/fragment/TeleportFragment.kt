/*
 * Lets the user pick a map position. It opens a marker at the latitude and longitude passed in the
 * arguments, with the camera at zoom 15. Each time the camera settles, the marker moves to the
 * camera center and that point becomes the chosen position. The OK button returns the current pair
 * as the "teleport" navigation result and pops the screen.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.Nullable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.setNavigateResult

class TeleportFragment : Fragment(R.layout.teleport) {
    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Throws if no arguments were set; a missing coordinate key reads as 0.0.
        val arguments = requireArguments()
        // These are vars captured by both the camera listener and the OK click, so OK always sends
        // the latest settled center.
        var latitude = arguments.getDouble("latitude")
        var longitude = arguments.getDouble("longitude")
        mapFragment.getMapAsync { googleMap ->
            val options = MarkerOptions()
            options.position(LatLng(latitude, longitude))
            options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
            // If the marker cannot be added, setup stops here: no camera move, no idle listener,
            // and the indoor setting is left as it was.
            val marker = googleMap.addMarker(options) ?: return@getMapAsync
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15.0f))
            // Keep the marker and the chosen position at the camera center
            googleMap.setOnCameraIdleListener {
                latitude = googleMap.cameraPosition.target.latitude
                longitude = googleMap.cameraPosition.target.longitude
                marker.position = googleMap.cameraPosition.target
            }
            googleMap.isIndoorEnabled = false
        }
        // Pressed before the map is ready or before the camera moves, this returns the starting
        // coordinates unchanged.
        view.findViewById<FloatingActionButton>(R.id.ok)!!.setOnClickListener { _ ->
            setNavigateResult("teleport", bundleOf("latitude" to latitude, "longitude" to longitude))
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack()
        }
    }
}
