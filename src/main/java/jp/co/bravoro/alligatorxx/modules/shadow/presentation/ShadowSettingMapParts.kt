package jp.co.bravoro.alligatorxx.modules.shadow.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng as GoogleMapLatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberUpdatedMarkerState
import jp.co.bravoro.alligatorxx.R

/**
 * Starting zoom of the map; the camera sync below replaces it with a fitted zoom while the zoom
 * mode is AUTO.
 */
private const val ZOOM = 14f

/** Title of the map screen: the number of the shadow being moved. */
@Composable
internal fun ShadowSettingMapTitle(uiState: ShadowSettingMapUiState) {
    Text(stringResource(R.string.shadow) + uiState.shadow.number)
}

@Composable
internal fun ShadowSettingMapNavigationIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
    }
}

/** Puts the camera on the shadow's marker when the camera state is first created. */
internal fun CameraPositionState.ShadowSettingMapCameraInit(markerLatLng: GoogleMapLatLng) {
    position = CameraPosition.fromLatLngZoom(markerLatLng, ZOOM)
}

/**
 * Follows the marker: with AUTO the camera fits the shadow's view range around it, otherwise it
 * only moves to the marker and keeps the zoom the user chose.
 */
internal suspend fun ShadowSettingMapCameraSync(
    cameraPositionState: CameraPositionState,
    markerLatLng: GoogleMapLatLng,
    uiState: ShadowSettingMapUiState,
) {
    if (uiState.mapZoom == MapZoom.AUTO) {
        val bounds = toBounds(markerLatLng, uiState.shadow.viewRange.toDouble())
        cameraPositionState.animate(CameraUpdateFactory.newLatLngBounds(bounds, 16))
    } else if (cameraPositionState.position.target != markerLatLng) {
        cameraPositionState.animate(CameraUpdateFactory.newLatLng(markerLatLng))
    }
}

/**
 * When a camera movement the user started by a gesture ends, its target becomes the shadow's new
 * position and the zoom mode turns MANUAL.
 */
internal fun ShadowSettingMapMovingChanged(
    cameraPositionState: CameraPositionState,
    onChange: (Double, Double, MapZoom) -> Unit,
) {
    if (!cameraPositionState.isMoving &&
        cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE
    ) {
        val target = cameraPositionState.position.target
        onChange(target.latitude, target.longitude, MapZoom.MANUAL)
    }
}

/**
 * The user's own position with its view range, the other shadows, and the shadow being moved,
 * whose circle is outlined.
 */
@Composable
internal fun ShadowSettingMapOverlay(
    currentLatLng: GoogleMapLatLng,
    uiState: ShadowSettingMapUiState,
    markerState: MarkerState,
    markerLatLng: GoogleMapLatLng,
) {
    Marker(
        state = rememberUpdatedMarkerState(currentLatLng),
        title = stringResource(R.string.current_location),
        icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
    )
    Circle(
        center = currentLatLng,
        radius = uiState.viewRange.toDouble(),
        fillColor = Color.Red.copy(alpha = 0.5f),
        strokeColor = Color.Transparent,
        strokeWidth = 0f
    )
    for (shadow in uiState.shadows) {
        // The shadow being moved is drawn at its new position below, not at its saved one.
        if (shadow.number == uiState.shadow.number) continue
        Circle(
            center = shadow.latLng,
            radius = shadow.viewRange.toDouble(),
            fillColor = Color.Gray.copy(alpha = 0.5f),
            strokeColor = Color.Transparent,
            strokeWidth = 0f
        )
    }
    Marker(
        state = markerState,
        title = stringResource(R.string.shadow) + uiState.shadow.number,
        icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
    )
    Circle(
        center = markerLatLng,
        radius = uiState.shadow.viewRange.toDouble(),
        fillColor = Color.Red.copy(alpha = 0.3f),
        strokeColor = Color.Red,
        strokeWidth = 4f
    )
}
