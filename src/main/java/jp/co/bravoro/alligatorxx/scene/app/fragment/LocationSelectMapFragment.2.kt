package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.Navigation
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.location_setting.location_select_map.LocationSelectMapUiState
import jp.co.bravoro.alligatorxx.modules.location_setting.location_select_map.LocationSelectMapViewModel
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class LocationSelectMapFragment : Hilt_LocationSelectMapFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposal follows the view tree's lifecycle owner, so the composition is torn down
            // with the fragment's view rather than when the view detaches from its window.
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
            // Keyed on state.latLng so a new position from the model yields a new LatLng, which
            // rememberUpdatedMarkerState then applies to the marker.
            val latLng = remember(state.latLng) { LatLng(state.latLng.latitude, state.latLng.longitude) }
            val markerState = rememberUpdatedMarkerState(position = latLng)
            // The initializer runs only once, so later changes to state.latLng move the marker but
            // never the camera.
            val cameraPositionState = rememberCameraPositionState {
                position = CameraPosition.fromLatLngZoom(latLng, 14f)
            }
            // When the camera stops, move the marker to the map centre and report the new position
            LaunchedEffect(cameraPositionState.isMoving) {
                if (!cameraPositionState.isMoving) {
                    val target = cameraPositionState.position.target
                    markerState.position = target
                    onChange(target.latitude, target.longitude)
                }
            }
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
            // Fixed crosshair at the map centre marks the point that becomes the selected location
            // once the camera stops.
            Text(text = "+", color = Color.Red, modifier = Modifier.align(androidx.compose.ui.Alignment.Center))
        }
    }

}
