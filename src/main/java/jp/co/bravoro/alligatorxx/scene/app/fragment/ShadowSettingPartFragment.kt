/*
 * Lets the user choose a map location by panning. The spot passed in the arguments gets a red
 * marker and the device's current location gets a default marker. Each time the camera stops, the
 * red marker jumps to the screen centre and that centre becomes the chosen coordinates. Pressing
 * OK stores the number and the chosen coordinates in the previous back stack entry's saved state,
 * then pops back. onViewCreated requests the map, onMapReady creates the markers and registers the
 * idle listener, and onCameraIdle relies on both having run.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Geolocation

class ShadowSettingPartFragment :  Fragment(R.layout.shadow_setting_part), GoogleMap.OnCameraIdleListener,
    OnMapReadyCallback {

    private var map: GoogleMap? = null
    private var latitude : Double = 0.0
    private var longitude : Double = 0.0

    private var marker: Marker? = null

    private var number: Int= 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val savedValues = requireArguments()
        // Missing keys yield 0 and 0.0, so absent arguments place the spot at latitude 0,
        // longitude 0.
        number = savedValues.getInt("number")
        latitude = savedValues.getDouble("latitude")
        longitude = savedValues.getDouble("longitude")
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        view.findViewById<FloatingActionButton>(R.id.ok)!!.setOnClickListener {

            val backStackEntry = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).previousBackStackEntry
            // The result goes to the previous entry's saved state under "result" before popping,
            // so that screen can read it. If OK comes before onMapReady, the stored spot from the
            // arguments is returned.
            backStackEntry?.savedStateHandle?.set("result", bundleOf("number" to number,"latitude" to latitude,"longitude" to longitude))

            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack()

        }

    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        val practiceSpot = MarkerOptions()

        val savedValues = arguments!!
        latitude = savedValues.getDouble("latitude")
        longitude = savedValues.getDouble("longitude")

        val spot = LatLng(latitude, longitude)

        practiceSpot.position(spot)
        practiceSpot.icon(
            BitmapDescriptorFactory
                .defaultMarker(BitmapDescriptorFactory.HUE_RED)
        )
        marker = map!!.addMarker(practiceSpot)


        val currentSpot = MarkerOptions()


        currentSpot.position(LatLng(
            Geolocation.getCurrentLatitude(),
            Geolocation.getCurrentLongitude()))

        map!!.addMarker(currentSpot)

        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(spot, 15f))
        // This is registered only after the red marker is added, so the non-null assertions on map
        // and marker in onCameraIdle hold.
        map!!.setOnCameraIdleListener(this)

        map!!.isIndoorEnabled = false

    }

    /**
     * If panning stops with the centre at 35.0, 139.0, both fields take those values and the red
     * marker moves there. OK then returns those coordinates.
     */
    override fun onCameraIdle() {
        val midSpot = map!!.cameraPosition.target
        latitude = midSpot.latitude
        longitude = midSpot.longitude
        marker!!.position = midSpot
    }


}
