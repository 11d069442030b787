/*
 * Shows a square map centred on a given coordinate with a marker titled by the supplied name, and
 * overlays a button on the map's lower edge that forwards clicks to the caller. LocationMap takes
 * its UI settings and map properties from two private composables. Each of those reads the
 * location permissions and the theme, then remembers the result. The camera state survives
 * recreation and is moved back to the coordinate whenever that coordinate changes.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberUpdatedMarkerState
import jp.co.bravoro.alligatorxx.R

/**
 * One zoom level serves the saved initial camera, the map options factory and each re-centre, so
 * all three always agree.
 */
private const val ZOOM = 16f

@Composable
fun LocationMap(
    name: String,
    latLng: LatLng,
    onSelectLocationClick: () -> Unit,
) {
    // Set MapUiSetting
    val mapUiSettings = getUiSettings()

    // Set MapProperties
    val mapProperties = getMapProperties()

    // Set MarkerState
    val markerState = rememberUpdatedMarkerState(position = latLng)

    // The saver restores the last camera position after recreation, and the initial block runs
    // only when nothing was saved.
    val cameraPositionState =
        rememberSaveable(saver = CameraPositionState.Saver) { CameraPositionState()
            .apply { position = CameraPosition.fromLatLngZoom(latLng, ZOOM) } }
    // This effect also runs on first composition, so a restored camera is moved back to latLng at
    // ZOOM. After that it restarts only when latLng changes by equality.
    LaunchedEffect(latLng) {
        cameraPositionState.position = CameraPosition.fromLatLngZoom(latLng, ZOOM)
    }

    Box {
        // The options factory sets the camera used when the underlying map view is created, using
        // a copy of latLng at the same zoom.
        GoogleMap(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .aspectRatio(1f),
            cameraPositionState = cameraPositionState,
            googleMapOptionsFactory = {
                GoogleMapOptions().camera(
                    CameraPosition.fromLatLngZoom(
                        LatLng(latLng.latitude, latLng.longitude),
                        ZOOM
                    )
                )
            },
            properties = mapProperties,
            uiSettings = mapUiSettings,
        ) {
            // Set Marker
            Marker(
                state = markerState,
                title = name
            )
        }

        // The 16dp bottom padding matches the map's own bottom padding, so the button sits just
        // inside the map's lower edge.
        Button(
            onClick = onSelectLocationClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer
            ),
        ) {  }
    }
}

/**
 * Scrolling is turned off so the map stays on the marker. The my-location button is enabled when
 * either fine or coarse location permission is granted.
 */
@Composable
private fun getUiSettings(): MapUiSettings {
    // Set LocalContext
    val context = LocalContext.current

    // Set location permission states
    val isFineLocationPermissionGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val isCoarseLocationPermissionGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    // remember has no keys, so only the permission values from the first composition are kept. A
    // permission granted later has no effect until this call leaves composition.
    val mapUiSettings by remember {
        mutableStateOf(
            MapUiSettings(
                myLocationButtonEnabled = isFineLocationPermissionGranted || isCoarseLocationPermissionGranted,
                scrollGesturesEnabled = false,
            )
        )
    }

    return mapUiSettings
}

@Composable
private fun getMapProperties(): MapProperties {
    // Set isDarkTheme
    val isDarkTheme = isSystemInDarkTheme()

    // Set Context
    val context = LocalContext.current

    // Set MapStyleOption
    val isCurrentTheme = MapStyleOptions.loadRawResourceStyle(context, R.raw.googlemap_style_night)

    // Set location permission states
    val isFineLocationPermissionGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val isCoarseLocationPermissionGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    // Also keyless: the theme and permissions are captured once. Switching to dark theme while
    // shown does not apply the night style loaded above, which is used only when dark theme was on
    // at first composition.
    val mapProperties by remember {
        mutableStateOf(
            MapProperties(
                isBuildingEnabled = true,
                isMyLocationEnabled = isFineLocationPermissionGranted || isCoarseLocationPermissionGranted,
                mapStyleOptions = if (isDarkTheme) isCurrentTheme else null,
            )
        )
    }

    return mapProperties
}
