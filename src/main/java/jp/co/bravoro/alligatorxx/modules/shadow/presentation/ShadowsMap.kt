/*
 * Draws a rounded Google Map that shows the user's current location and every shadow as a marker
 * with a filled circle, and fits the camera to what matters. ShadowsMap reads the current
 * location, the viewing range, the shadow list and the selected shadow from ShadowSettingUiState.
 * It sends marker taps back through onMarkerClick. The two private helpers build the map's gesture
 * settings and its style and my-location properties from the theme and the location permissions. A
 * LaunchedEffect moves the camera whenever the selection or the shadow list changes.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberUpdatedMarkerState
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.shadow.data.Shadow
import kotlin.math.sqrt

/**
 * Used only for the camera's first position, before the effect below fits the camera to bounds.
 */
private const val ZOOM = 14f

@Composable
fun ShadowsMap(
    modifier: Modifier,
    uiState: ShadowSettingUiState,
    onMarkerClick: (Shadow) -> Unit
) {
    // In inspection mode an empty Card takes the map's place, so the layout keeps its size without
    // drawing a map view.
    if (!LocalInspectionMode.current) {
        val uiSettings = getUiSettings()
        val mapProperties = getMapProperties()
        val currentLocation = uiState.currentLocation.latLng
        // The Saver keeps the camera across configuration changes, so the lambda and its zoom of
        // 14 apply only when there is no saved state.
        val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
            CameraPositionState().apply {
                position = CameraPosition.fromLatLngZoom(currentLocation, ZOOM)
            }
        }
        // Plain remember, not saved, so after recreation the first fit snaps again instead of
        // animating.
        val isInitialized = remember { mutableStateOf(false) }
        // Restarts only when the selection or the shadow list changes, not when currentLocation or
        // viewRange change.
        LaunchedEffect(uiState.selected, uiState.shadows) {
            // With a selection, the bounds cover only that shadow's toBounds corners, so the
            // camera zooms to the one circle.
            if (uiState.selected != null) {
                // 選択されたマーカーに移動
                val boundsBuilder =
                    toBounds(uiState.selected!!.latLng, uiState.selected!!.viewRange.toDouble()).let {
                        LatLngBounds.builder()
                            .include(it.northeast)
                            .include(it.southwest)
                    }
                val bounds = boundsBuilder.build()
                // The 16 is padding in pixels around the bounds.
                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 16)
                cameraPositionState.animate(cameraUpdate)
            } else {
                // 現在の場所と全マーカーが見えるように
                val boundsBuilder =
                    toBounds(currentLocation, uiState.viewRange.toDouble()).let {
                        LatLngBounds.builder()
                            .include(it.northeast)
                            .include(it.southwest)
                    }
                // Adds each shadow's two corners, so the final bounds enclose the current-location
                // area and every shadow's area; with an empty list only the current-location area
                // counts.
                for (shadow in uiState.shadows) {
                    val bounds = toBounds(shadow.latLng, shadow.viewRange.toDouble())
                    boundsBuilder.include(bounds.northeast)
                    boundsBuilder.include(bounds.southwest)
                }
                val bounds = boundsBuilder.build()

                // The first fit moves at once so the map does not open with an animation from the
                // default position. Later fits animate.
                if (!isInitialized.value) {
                    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 16)
                    cameraPositionState.move(cameraUpdate)
                    isInitialized.value = true
                } else {
                    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 16)
                    cameraPositionState.animate(cameraUpdate)
                }
            }
        }
        // The factory's initial camera uses the current location with the zoom held in
        // cameraPositionState, which matches the restored zoom after recreation.
        GoogleMap(
            modifier = modifier.clip(RoundedCornerShape(16.dp)),
            cameraPositionState = cameraPositionState,
            googleMapOptionsFactory = {
                GoogleMapOptions().camera(
                    CameraPosition.fromLatLngZoom(
                        LatLng(
                            currentLocation.latitude,
                            currentLocation.longitude
                        ), cameraPositionState.position.zoom
                    )
                )
            },
            uiSettings = uiSettings,
            properties = mapProperties
        ) {
            val marker = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
            Marker(
                state = rememberUpdatedMarkerState(currentLocation),
                title = stringResource(R.string.current_location),
                icon = marker
            )
            // Circle radius is in meters, so viewRange is drawn as a distance on the ground around
            // the user.
            Circle(
                center = currentLocation,
                radius = uiState.viewRange.toDouble(),
                fillColor = Color.Red.copy(alpha = 0.5f), // 円の背景色
                strokeColor = Color.Transparent,
                strokeWidth = 0f
            )
            for (shadow in uiState.shadows) {
                // onClick returns true, which consumes the tap, so the map's default marker
                // handling does not run and only onMarkerClick reacts.
                Marker(
                    state = rememberUpdatedMarkerState(shadow.latLng),
                    title = stringResource(R.string.shadow) + shadow.number,
                    icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED),
                    onClick = {
                        onMarkerClick(shadow)
                        true
                    }
                )
                Circle(
                    center = shadow.latLng,
                    radius = shadow.viewRange.toDouble(),
                    fillColor = if (shadow.limitDate != null && shadow.limitDate!!.isPast()) {
                        Color.Gray.copy(alpha = 0.5f)
                    } else {
                        Color.Red.copy(alpha = 0.5f)
                    },
                    strokeColor = if (uiState.selected == shadow) {
                        Color.Red
                    } else Color.Transparent,
                    strokeWidth = 4f
                )
            }
        }
    } else {
        Card(modifier = modifier, content = {

        })
    }
}

/**
 * Permissions are checked on every recomposition, but the settings are built only once.
 */
@Composable
private fun getUiSettings(): MapUiSettings {
    val context = LocalContext.current

    val hasFineLocationPermission = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val hasCoarseLocationPermission = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    // remember has no keys, so the permission result from the first composition is kept. A
    // permission granted later does not show the my-location button until this composable leaves
    // the composition.
    return remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = true,
                indoorLevelPickerEnabled = true,
                mapToolbarEnabled = true,
                myLocationButtonEnabled = hasFineLocationPermission || hasCoarseLocationPermission,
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

/**
 * The style applies only in dark theme. Like the settings, the result is fixed at the first
 * composition.
 */
@Composable
private fun getMapProperties(): MapProperties {
    val isDarkTheme = isSystemInDarkTheme()
    val context = LocalContext.current

    // The night style resource is read on every recomposition, even in light theme, and the result
    // is discarded after the first.
    val styleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.googlemap_style_night)
    val hasFineLocationPermission = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val hasCoarseLocationPermission = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    // Without keys, a later theme switch or permission grant does not change the style or the
    // my-location layer.
    return remember {
        mutableStateOf(
            MapProperties(
                mapStyleOptions = if (isDarkTheme) styleOptions else null,
                mapType = MapType.NORMAL,
                isMyLocationEnabled = hasFineLocationPermission || hasCoarseLocationPermission
            )
        )
    }.value
}
