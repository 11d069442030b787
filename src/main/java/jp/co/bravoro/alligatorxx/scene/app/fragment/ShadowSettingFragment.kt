/*
 * Shows the user's shadows as a list of buttons and as markers and circles on a fixed Google map,
 * both built from one fetch of "shadow/get". The map view starts hidden, and onMapReady starts the
 * first load. Each response replaces the shadows list and calls showShadows, which rebuilds the
 * buttons and, once a map exists, redraws the map and reveals it. Pull-to-refresh repeats the
 * load. An enabled shadow opens the location picker, whose "result" bundle returns through the
 * back-stack entry's saved state and is sent by update to "shadow/update" before reloading.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Geolocation
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentTab
import jp.co.bravoro.alligatorxx.net.JSONLoader
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener
import jp.co.bravoro.alligatorxx.net.JSONLoaderSimpleListener
import jp.co.bravoro.alligatorxx.net.Parameters
import jp.co.bravoro.alligatorxx.net.ResponseData
import jp.co.bravoro.alligatorxx.scene.app.entity.ShadowResponse
import jp.co.bravoro.alligatorxx.scene.app.entity.ShadowResponse.Shadow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale
import kotlin.math.sqrt

class ShadowSettingFragment : Fragment(R.layout.shadow_settings), OnMapReadyCallback {
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Replaced whole by each successful response and read by showShadows and drawMap, so the list
     * and the map always reflect the last load.
     */
    private var shadows: ArrayList<Shadow> = ArrayList()
    private var mapFragment: SupportMapFragment? = null
    /**
     * Null until onMapReady runs, and showShadows only calls drawMap when it is set, which is why
     * drawMap can use the !! operator.
     */
    private var map: GoogleMap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSwipeRefreshLayout()
        initMap()

        view.findViewById<Button>(R.id.purchase_shadow_button).setOnClickListener {
            openShadowProduct()
        }

        // Apply the location chosen on the shadow part screen
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts collecting on each STARTED and cancels on stop, so results
            // are handled only while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val savedStateHandle = requireActivity().findNavController(R.id.nav_host_fragment).currentBackStackEntry?.savedStateHandle
                // A StateFlow hands its current value to each new collector, so every restart sees
                // the last stored bundle again; empty bundles have no "number" and are skipped.
                savedStateHandle?.getStateFlow("result", bundleOf())?.collectLatest { bundle ->
                    if (bundle.containsKey("number")) {
                        // Clearing the stored result before acting keeps the same location from
                        // being sent a second time when collection restarts after the screen
                        // returns to STARTED.
                        savedStateHandle?.set("result", bundleOf())
                        val number = bundle.getInt("number")
                        val latitude = bundle.getDouble("latitude")
                        val longitude = bundle.getDouble("longitude")
                        update(number, latitude, longitude)
                    }
                }
            }
        }
    }

    private fun initSwipeRefreshLayout() {
        // Returns early when there is no view, leaving swipeRefreshLayout null; later calls use
        // safe access.
        val view = view ?: return
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        swipeRefreshLayout?.setProgressBackgroundColorSchemeResource(R.color.theme_red)
        swipeRefreshLayout?.setColorSchemeResources(R.color.white)
        swipeRefreshLayout?.setOnRefreshListener { loadData() }
    }

    private fun initMap() {
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        val mapView = mapFragment?.view ?: return
        // Kept hidden until drawMap has added the overlays and moved the camera, so an
        // unpositioned map is never shown.
        mapView.visibility = View.INVISIBLE

        // The first loadData is started from onMapReady, so if the map view is missing above,
        // nothing loads until the user pulls to refresh.
        mapFragment!!.getMapAsync(this)
        adjustMapHeight(mapFragment!!)
    }

    private fun adjustMapHeight(mapFragment: SupportMapFragment) {
        val activity = activity ?: return
        val width = Utils.getDisplayWidth(activity)
        val mapView = mapFragment.view ?: return
        // The map height is set to the width value from Utils.getDisplayWidth.
        mapView.layoutParams.height = width
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        loadData()
    }

    private fun drawMap() {
        val locations = ArrayList<LatLng>()
        val currentLocation =
            LatLng(Geolocation.getCurrentLatitude(), Geolocation.getCurrentLongitude())
        locations.add(currentLocation)
        // drawMap runs after every load, so earlier circles and markers are removed first instead
        // of piling up.
        map!!.clear()

        val latLngBoundsBuilder = LatLngBounds.Builder()
        latLngBoundsBuilder.include(currentLocation)
        val initialShadowCircleOptions = ArrayList<CircleOptions>()
        val initialShadowMarkerOptions = ArrayList<MarkerOptions>()
        for (shadow in shadows) {
            val location = LatLng(shadow.latitude, shadow.longitude)
            locations.add(location)
            initialShadowCircleOptions.add(createShadowCircleOptions(location, shadow, 1000))
            initialShadowMarkerOptions.add(createShadowMarkerOptions(location, shadow))
            latLngBoundsBuilder.include(location)
        }

        // Each point adds four points about 1414 m (1000 times the square root of two) away at
        // bearings 0, 90, 180 and 270 to the bounds. Every 1000 m circle therefore fits inside the
        // camera area with room to spare. For example, a shadow 2 km north of the user pushes the
        // north edge to about 3.4 km.
        for (location in locations) {
            for (degree in listOf(0, 90, 180, 270)) {
                latLngBoundsBuilder.include(
                    SphericalUtil.computeOffset(
                        location,
                        1000 * sqrt(2.0),
                        degree.toDouble()
                    )
                )
            }
        }

        // The current-location circle and marker go last in each list, so they are added after
        // every shadow's overlays.
        initialShadowCircleOptions.add(createRedCircleOptions(currentLocation, 1000))
        initialShadowMarkerOptions.add(createCurrentMarkerOptions(currentLocation))
        for (initialShadowCircleOption in initialShadowCircleOptions) {
            map!!.addCircle(initialShadowCircleOption)
        }
        for (initialShadowMarkerOption in initialShadowMarkerOptions) {
            map!!.addMarker(initialShadowMarkerOption)
        }

        // The 150 is padding in pixels between the bounds and the map edges.
        map!!.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                latLngBoundsBuilder.build(),
                150
            )
        )
        map!!.uiSettings.setAllGesturesEnabled(false)
        // Returning true consumes each marker tap, so the map does nothing in response to it.
        map!!.setOnMarkerClickListener { _ -> true }
        map!!.isIndoorEnabled = false
        map!!.setMaxZoomPreference(15f)

        mapFragment!!.view?.visibility = View.VISIBLE
    }

    private fun loadData() {
        val parameters = Parameters()
        parameters.add("auth_key", User.getString("auth_key"))
        JSONLoader(requireContext()).load(Config.APPLICATION_URL + "shadow/get",
            parameters,
            object : JSONLoaderSimpleListener() {
                override fun onResponse(responseData: ResponseData) {
                    val json = responseData.data
                    // A response without "data" only stops the spinner, so the old list and map
                    // stay as they were.
                    if (!json.has("data")) {
                        swipeRefreshLayout?.isRefreshing = false
                        return
                    }
                    // Dates arrive as numbers and are read as a long passed to Date, which counts
                    // milliseconds since the epoch.
                    val gson = GsonBuilder().registerTypeAdapter(
                        Date::class.java,
                        JsonDeserializer { element, _, _ -> if (element == null) null else Date(element.asLong) }).create()
                    val response: ShadowResponse =
                        gson.fromJson(json.toString(), ShadowResponse::class.java)
                    shadows = response.shadows
                    showShadows()
                    // The refresh spinner stops once the response has been handled.
                    swipeRefreshLayout!!.isRefreshing = false
                }

                // A failed request only stops the spinner and leaves the shown data unchanged.
                override fun onError(e: Exception) {
                    swipeRefreshLayout?.isRefreshing = false
                }
            })
    }

    private fun showShadows() {
        val view = view ?: return
        val container = view.findViewById<ViewGroup>(R.id.shadows_container)
        val inflater = LayoutInflater.from(activity)
        // Buttons are rebuilt from scratch on every load, so the old rows are removed to avoid
        // duplicates.
        container.removeAllViews()
        for (shadow in shadows) {
            val view = inflater.inflate(R.layout.shadow_setting_button, container, false)
            container.addView(view)
            val settingButton = view.findViewById<Button>(R.id.button)
            // The tag carries the shadow to the click listener, which casts it back.
            settingButton.tag = shadow
            // The label is the shadow string followed directly by the number; shadow 2 gives the
            // shadow text plus "2".
            settingButton.text = String.format(
                Locale.getDefault(),
                "%s%d",
                getString(R.string.shadow),
                shadow.number
            )
            settingButton.setOnClickListener {
                selectShadow(it.tag as Shadow)
            }
            val limitDate = view.findViewById<TextView>(R.id.limit_date)
            // Only enabled shadows show an expiry line. It is formatted by ProfileHelper from the
            // date's milliseconds and is skipped when the fragment has no context. Disabled rows
            // hide the line.
            if (isShadowEnable(shadow)) {
                if (context != null) {
                    limitDate.text = String.format(
                        "%s %s",
                        getString(R.string.enable_limit),
                        ProfileHelper.getDateTimeString(context, shadow.limitDate.time)
                    )
                }
            } else {
                limitDate.visibility = View.GONE
            }
        }

        if (map != null) {
            drawMap()
        }

        // With no shadows at all, the purchase button is shown and labelled as shadow number 1.
        if (shadows.isEmpty()) {
            val view = this.view ?: return
            val button = view.findViewById<Button>(R.id.purchase_shadow_button)
            button.text = String.format(Locale.getDefault(), "%s%d", getString(R.string.shadow), 1)
            button.visibility = View.VISIBLE
        }
    }

    private fun selectShadow(shadow: Shadow) {
        // A disabled shadow leads to purchase instead of the location picker.
        if (!isShadowEnable(shadow)) {
            openShadowProduct()
            return
        }
        openSelectShadowLocation(shadow)
    }

    /**
     * This is the single test that decides button behaviour, expiry text, marker style and circle
     * colour.
     */
    private fun isShadowEnable(shadow: Shadow): Boolean {
        return shadow.isEnabled
    }

    private fun openShadowProduct() {
        val arguments = arguments
        // When opened with "standalone" set to true, the screen pops back instead of opening
        // payment. Otherwise it navigates to payment with the SHADOW tab's ordinal as "tab".
        if (arguments != null && arguments.containsKey("standalone") && arguments.getBoolean(
                "standalone")
        ) {
            val activity = requireActivity()
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        } else {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_global_paymentFragment,
                bundleOf("tab" to PaymentTab.SHADOW.ordinal)
            )
        }
    }

    private fun openSelectShadowLocation(shadow: Shadow) {
        val activity = requireActivity()
        // "number", "latitude" and "longitude" are the same keys that onViewCreated reads from the
        // returned "result" bundle.
        activity.findNavController(R.id.nav_host_fragment).navigate(
            R.id.action_shadowSettingFragment_to_shadowSettingPartFragment,
            bundleOf(
                "number" to shadow.number,
                "latitude" to shadow.latitude,
                "longitude" to shadow.longitude
            )
        )
    }

    private fun createCurrentMarkerOptions(location: LatLng): MarkerOptions {
        return MarkerOptions()
            .position(location)
            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
    }

    private fun createShadowMarkerOptions(
        location: LatLng,
        shadow: Shadow
    ): MarkerOptions {
        val activity = activity
        // IconGenerator draws the shadow number as a text bubble: red style when enabled, default
        // style otherwise.
        val generator = IconGenerator(activity)
        if (isShadowEnable(shadow)) {
            generator.setStyle(IconGenerator.STYLE_RED)
        } else {
            generator.setStyle(IconGenerator.STYLE_DEFAULT)
        }
        return MarkerOptions()
            .position(location)
            .icon(BitmapDescriptorFactory.fromBitmap(generator.makeIcon(shadow.number.toString())))
    }


    private fun createRedCircleOptions(location: LatLng, radius: Int): CircleOptions {
        // The alpha is 30 out of 255, a faint red fill with no outline, matching the enabled
        // shadow circles.
        var color = Color.argb(30, 255, 0, 0)
        return CircleOptions()
            .center(location)
            .radius(radius.toDouble())
            .strokeWidth(0f)
            .strokeColor(0)
            .fillColor(color)
            .clickable(false)
    }

    private fun createShadowCircleOptions(
        location: LatLng,
        shadow: Shadow,
        radius: Int
    ): CircleOptions {
        var color = Color.argb(30, 255, 0, 0)
        if (!isShadowEnable(shadow)) {
            // Disabled shadows get a grey fill at alpha 100, more opaque than the red at 30, so
            // they stand apart from active ones.
            color = Color.argb(100, 128, 128, 128)
        }

        return CircleOptions()
            .center(location)
            .radius(radius.toDouble())
            .strokeWidth(0f)
            .strokeColor(0)
            .fillColor(color)
            .clickable(false)
    }

    fun update(number: Int, latitude: Double, longitude: Double) {
        val parameters = Parameters()
        parameters.add("auth_key", User.getString("auth_key"))
        parameters.add("number", number)
        parameters.add("latitude", latitude)
        parameters.add("longitude", longitude)
        JSONLoader(requireContext()).load(Config.APPLICATION_URL + "shadow/update",
            parameters,
            object : JSONLoaderListener() {
                override fun onResponse(responseData: ResponseData) {
                    // The response can arrive after the fragment is detached. loadData calls
                    // requireContext, which would throw then, so the reload is skipped.
                    if (!isAdded) return
                    loadData()
                }
            })
    }
}
