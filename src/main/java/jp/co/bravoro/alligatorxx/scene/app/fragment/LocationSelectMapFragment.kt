/*
 * Shows a full-screen Google map in a fragment so the user can pick a point, then passes that
 * point on to the location set screen. The camera target is the chosen point. Whenever the camera
 * comes to rest, its target goes to the marker and, through onChange, to the view model. The view
 * model's uiState flows back in to place the marker. The select button wraps the current uiState
 * coordinates in a LocationItem and navigates with it.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.Navigation
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.location_setting.location_select_map.LocationSelectMapUiState
import jp.co.bravoro.alligatorxx.modules.location_setting.location_select_map.LocationSelectMapViewModel
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

private const val ZOOM = 14F

/**
 * The my-location button is enabled only when fine or coarse location permission is granted. The
 * checks run on every recomposition, but remember has no key, so the settings built on first
 * composition are kept while this call stays composed.
 */
@Composable
internal fun getUiSettings(): MapUiSettings {
    val context = LocalContext.current
    val fineLocation = ContextCompat.checkSelfPermission(
        context,
        android.Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val coarseLocation = ContextCompat.checkSelfPermission(
        context,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    return remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = true,
                indoorLevelPickerEnabled = true,
                mapToolbarEnabled = true,
                myLocationButtonEnabled = fineLocation || coarseLocation,
                rotationGesturesEnabled = true,
                scrollGesturesEnabled = true,
                scrollGesturesEnabledDuringRotateOrZoom = true,
                tiltGesturesEnabled = true,
                zoomControlsEnabled = true,
                zoomGesturesEnabled = true
            )
        )
    }.value
}

@Composable
internal fun getMapProperties(): MapProperties {
    val isDark = isSystemInDarkTheme()
    val context = LocalContext.current
    // The night style is loaded on each recomposition, but only the value captured on first
    // composition is used, and only if dark theme was on then.
    val style = MapStyleOptions.loadRawResourceStyle(context, R.raw.googlemap_style_night)
    val fineLocation = ContextCompat.checkSelfPermission(
        context,
        android.Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val coarseLocation = ContextCompat.checkSelfPermission(
        context,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    return remember {
        mutableStateOf(
            MapProperties(
                isBuildingEnabled = false,
                isIndoorEnabled = false,
                isMyLocationEnabled = fineLocation || coarseLocation,
                isTrafficEnabled = false,
                latLngBoundsForCameraTarget = null,
                mapStyleOptions = if (isDark) style else null,
                mapType = MapType.NORMAL
            )
        )
    }.value
}

@AndroidEntryPoint
class LocationSelectMapFragment : Hilt_LocationSelectMapFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so the map
            // and its effects do not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    LocationSelectMapScreen()
                }
            }
        }
    }

    @Composable
    internal fun LocationSelectMapScreen(
        model: LocationSelectMapViewModel = viewModel()
    ) {
        val uiState by model.uiState.collectAsState()

        Surface {
            // onSelect reads uiState at click time, not the marker. It builds a LocationItem with
            // id 0 and empty text and navigates under the "location_item" key, which
            // LocationSetFragment reads back.
            LocationSelectMapContent(
                state = uiState,
                onChange = { lat, lng ->
                    model.onChangePosition(lat, lng)
                },
                onSelect = {
                    val bundle = bundleOf(
                        "location_item" to LocationItem(0, "", uiState.latLng.latitude, uiState.latLng.longitude)
                    )
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                        .navigate(R.id.action_locationSelectMapFragment_to_locationSetFragment, bundle )
                }
            )
        }
    }

    @Composable
    private fun LocationSelectMapContent(
        state: LocationSelectMapUiState = LocationSelectMapUiState(),
        onChange: (Double, Double) -> Unit,
        onSelect: () -> Unit
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = androidx.compose.ui.Alignment.TopStart
        ) {
            // Keyed on state.latLng, so a new LatLng is built only when the view model reports a
            // different position, and the updated marker state moves with it.
            val latLng = remember(state.latLng) { LatLng(state.latLng.latitude, state.latLng.longitude) }
            val markerState = rememberUpdatedMarkerState(position = latLng)
            // This initializer runs only on first composition. Later state changes move the marker
            // but never the camera, which stays under the user's control.
            val cameraPositionState = rememberCameraPositionState {
                position = CameraPosition.fromLatLngZoom(latLng, 14f)
            }
            // When the camera stops, move the marker to the map centre and report the new position
            LaunchedEffect(cameraPositionState.isMoving) {
                // The effect restarts each time isMoving flips and acts only when the camera
                // stops. It also runs on first composition while the camera is still, which
                // reports the starting target to the view model.
                if (!cameraPositionState.isMoving) {
                    val target = cameraPositionState.position.target
                    markerState.position = target
                    onChange(target.latitude, target.longitude)
                }
            }
            // googleMapOptionsFactory sets the underlying map view's starting camera from state at
            // zoom 14. properties and uiSettings come from the permission-aware helpers above.
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = getMapProperties(),
                uiSettings = getUiSettings(),
                googleMapOptionsFactory = {
                    GoogleMapOptions().camera(
                        CameraPosition.fromLatLngZoom(
                            state.latLng.latLng,
                            14f
                        )
                    )
                },
            ) {
                Marker(state = markerState)
            }
            Button(
                onClick = { onSelect() },
                modifier = Modifier
                    .padding(16.dp)
                    .align(androidx.compose.ui.Alignment.BottomCenter)
            ) {
                Text(getString(R.string.location_select_window))
            }
            // The red plus sits over the map centre, the point whose coordinates are reported when
            // the camera stops.
            Text(text = "+", color = Color.Red, modifier = Modifier.align(androidx.compose.ui.Alignment.Center))
        }
    }

}
