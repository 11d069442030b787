package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.content.pm.PackageManager
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import jp.co.bravoro.alligatorxx.R

private const val ZOOM = 14F

/**
 * The my-location button is shown when either fine or coarse location permission is granted.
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
    // With no keys, remember keeps the settings from the first composition, so a permission
    // granted later does not change them here.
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

/**
 * The night style is loaded on every call but applied only while the system is in dark theme.
 * Otherwise the default map style is used.
 */
@Composable
internal fun getMapProperties(): MapProperties {
    val isDark = isSystemInDarkTheme()
    val context = LocalContext.current
    val style = MapStyleOptions.loadRawResourceStyle(context, R.raw.googlemap_style_night)
    val fineLocation = ContextCompat.checkSelfPermission(
        context,
        android.Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val coarseLocation = ContextCompat.checkSelfPermission(
        context,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    // Like getUiSettings, this keeps the first computed properties, so later theme or permission
    // changes do not rebuild them.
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
