/*
 * Shows a message's shared location full-screen on a Google Map, with a red marker at the
 * message's coordinates and a transparent top bar holding a close button. The public entry sends
 * both system back and the close button to the same dismiss callback. The private content builds
 * the camera, map properties and UI settings from the message's latitude and longitude and the
 * current location-permission state. The night map style applies only when the system is in dark
 * theme. A preview renders the content in light and dark with fixed coordinates.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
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
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Used for both the saved camera's first position and the map options' initial camera, so the two
 * start out identical.
 */
private const val ZOOM = 14f

@Composable
fun MessageMapViewer(
    message: Message,
    onDismiss: () -> Unit,
){
    // While this is in composition, system back calls onDismiss instead of going past this viewer.
    BackHandler(onBack = onDismiss)
    MessageMapViewerContent(message, back = onDismiss)
}

@Composable
private fun MessageMapViewerContent(
    message: Message,
    back: () -> Unit
) {
    Box(Modifier.fillMaxSize()) {
        // Both coordinates are force-unwrapped, so a message whose latitude or longitude is null
        // throws here; open this viewer only for messages that carry both.
        val latLng = LatLng(message.data.latitude!!, message.data.longitude!!)
        // The saver keeps the user's pan and zoom across configuration changes, and the
        // initializer runs only when no saved state exists, so a different message on
        // recomposition does not move the camera.
        val cameraState = rememberSaveable(saver = CameraPositionState.Saver) {
            CameraPositionState().apply { this.position = CameraPosition.fromLatLngZoom(latLng, ZOOM) }
        }

        val isDark = isSystemInDarkTheme()
        val context = LocalContext.current
        // The style is loaded on every composition, even in light theme where it is then unused.
        val mapStyle = MapStyleOptions.loadRawResourceStyle(
            context, R.raw.googlemap_style_night
        )

        // Either location permission enables the my-location layer and button
        val perms = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Checked at composition time, so a permission granted later shows up only after this
        // recomposes.
        val granted = perms.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        val properties = MapProperties(
            isMyLocationEnabled = granted,
            mapStyleOptions = if (isDark) mapStyle else null
        )

        val ui = MapUiSettings(
            myLocationButtonEnabled = granted
        )

        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraState,
            googleMapOptionsFactory = { GoogleMapOptions().camera(
                CameraPosition.fromLatLngZoom(latLng, ZOOM)
            ) },
            properties = properties,
            uiSettings = ui,
        ) {
            // The marker state follows latLng if it changes, unlike the remembered camera.
            Marker(state = rememberUpdatedMarkerState(position = latLng), icon = BitmapDescriptorFactory.defaultMarker(
                BitmapDescriptorFactory.HUE_RED))
        }

        TopAppBar(
            title = {},
            navigationIcon = { IconButton(onClick = back){
                Icon(
                    painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
                    contentDescription = stringResource(android.R.string.cancel)
                )
            } },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
        )
    }
}

@PreviewLightDark
@Composable
private fun MessageMapViewerContent_Preview() {
    AppTheme {
        // Non-null coordinates are required here because the content force-unwraps them.
        MessageMapViewerContent(
            message = Message(data = Message.Data(threadKey = "", publicKey = "", thumbnail = 1, isSend = false, isDeletable = false, isDelete = false, date = DateObject(), latitude = 35.0, longitude = 139.0), profileImages = emptyList()),
            back = {}
        )
    }
}
