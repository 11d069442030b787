/*
 * Shows one message location on a Google map under a top app bar with a back button.
 * MessageMapViewerScreen collects the view model's uiState flow and hands each new state to
 * MessageMapViewerContent, passing a back action that pops the activity's navigation stack. The
 * content centres the camera on the state's coordinate, drops a red marker there, switches to the
 * night map style in dark theme and turns on the my-location layer and button only when a location
 * permission is granted.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation.messageMapViewer

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.GoogleMapOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Zoom level shared by the camera state and the map's initial options, so both start at the same
 * framing.
 */
private const val ZOOM = 14f

@Composable
fun MessageMapViewerScreen(
    model: MessageMapViewerViewModel = viewModel()
) {
    val context = LocalContext.current
    // Popping the back stack needs the hosting activity; if the context does not lead to one,
    // error throws IllegalStateException during composition.
    val activity = context.findActivity()
        ?: error("activity not found")

    // Each new uiState emission recomposes the content with the latest location.
    val uiState by model.uiState.collectAsState()

    // onBack looks up the NavController of the nav_host_fragment view in the activity and pops one
    // destination.
    MessageMapViewerContent(
        uiState = uiState,
        onBack = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MessageMapViewerContent(
    uiState: MessageMapViewerUiState,
    onBack: () -> Unit = {}
) {
    // The Scaffold's paddingValues are applied to the Box so the map starts below the top bar
    // rather than under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        "地図",
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                },
                modifier = Modifier.shadow(
                    4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                navigationIcon = {
                    IconButton(onClick = { onBack() }) {
                        Icon(
                            Icons.Default.ArrowBack,
                            contentDescription = "Back",
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The content requires a non-null location; the !! throws NullPointerException when
            // composed with a state whose location is null.
            val latLng = uiState.location!!.latLng

            // The initializer runs only on the first composition, so a later location change moves
            // the marker but not the camera.
            val cameraPositionState = rememberCameraPositionState {
                position = CameraPosition.fromLatLngZoom(latLng, ZOOM)
            }

            val isDarkMode = isSystemInDarkTheme()
            val mapContext = LocalContext.current
            // Loaded on every composition but applied only when the system theme is dark; in light
            // theme mapStyleOptions is null and the default style shows.
            val style = MapStyleOptions.loadRawResourceStyle(
                mapContext, R.raw.googlemap_style_night
            )

            val hasFineLocationPermission = ContextCompat.checkSelfPermission(
                mapContext, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            val hasCoarseLocationPermission = ContextCompat.checkSelfPermission(
                mapContext, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            // Either permission is enough: with coarse granted and fine denied this is true, and
            // both the my-location layer and its button turn on. Permissions are read again on
            // each recomposition.
            val hasLocationPermission = hasFineLocationPermission || hasCoarseLocationPermission

            val mapProperties = MapProperties(
                isMyLocationEnabled = hasLocationPermission,
                mapStyleOptions = if (isDarkMode) style else null
            )

            // The options factory sets the same camera position when the map view is created, so
            // the map opens at the coordinate before the camera state is applied.
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                googleMapOptionsFactory = {
                    GoogleMapOptions()
                        .camera(CameraPosition.fromLatLngZoom(latLng, ZOOM))
                },
                properties = mapProperties,
                uiSettings = MapUiSettings(
                    myLocationButtonEnabled = hasLocationPermission
                )
            ) {
                // rememberUpdatedMarkerState updates the marker's position whenever latLng
                // changes, unlike the camera state.
                Marker(
                    state = rememberUpdatedMarkerState(position = latLng),
                    icon = BitmapDescriptorFactory.defaultMarker(
                        BitmapDescriptorFactory.HUE_RED
                    )
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun MessageMapViewerContent_Preview() {
    AppTheme {
        // Renders the content inside the app theme for the design preview.
        MessageMapViewerContent(MessageMapViewerUiState(null))
    }
}
