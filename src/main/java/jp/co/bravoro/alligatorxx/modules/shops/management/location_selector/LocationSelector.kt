/*
 * Shows a full-screen map centred on a starting coordinate at zoom 18, with a red crosshair fixed
 * at its centre and a marker that moves to the camera's target as the user pans. The chosen point
 * is kept in local state, and only the effect keyed on camera movement updates it. The bottom
 * button hands that stored point to the caller. A night map style is applied only when the system
 * is in dark theme.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.location_selector

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.saveable.rememberSaveable
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun LocationSelector(latLang: LatLng, onSelected: (LatLng) -> Unit) {
    // Seeded from latLang on first composition only; because remember has no key, a later change
    // to the latLang argument does not reset the selection.
    var currentLatLang by remember { mutableStateOf(latLang) }
    Box(modifier = Modifier.fillMaxSize()) {
        // CameraPositionState.Saver keeps the camera across configuration changes, so latLang is
        // read here only when the state is first created.
        val cameraPositionState =
            rememberSaveable(saver = CameraPositionState.Saver) {
                CameraPositionState().apply {
                    this.position = CameraPosition.fromLatLngZoom(latLang, 18f)
                }
            }
        val isDarkTheme = isSystemInDarkTheme()
        val mapStyleOptions =
            MapStyleOptions.loadRawResourceStyle(LocalContext.current, R.raw.googlemap_style_night)
        // Follow the camera target whenever the camera starts or stops moving
        LaunchedEffect(cameraPositionState.isMoving) {
            // Runs on first composition and again each time isMoving flips. For example, after a
            // drag ends, isMoving goes from true to false, and both the marker and the pending
            // selection jump to the new centre.
            currentLatLang = cameraPositionState.position.target
        }
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            properties = MapProperties(mapStyleOptions = if (isDarkTheme) mapStyleOptions else null),
            uiSettings = MapUiSettings(scrollGesturesEnabled = true)
        ) {
            // A fresh MarkerState is built from currentLatLang on every recomposition, which is
            // what moves the marker when the selection changes.
            Marker(
                state = MarkerState(position = currentLatLang)
            )
        }
        // Drawn over the exact map centre, which is the camera target that the selection follows.
        Icon(
            modifier = Modifier.align(Alignment.Center),
            tint = Color.Red,
            imageVector = Icons.Default.Add,
            contentDescription = null
        )
        ExtendedFloatingActionButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp),
            icon = { Icon(Icons.Filled.Check, "Check Icon") },
            text = { Text(text = "ここに設定") },
            onClick = { onSelected(currentLatLang) },
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

@Composable
@Preview(showBackground = true)
fun LocationSelectorPreview() {
    AppTheme {
        // Uses a fixed coordinate and a no-op callback so the layout renders without a caller.
        LocationSelector(
            latLang = LatLng(33.111, 144.123),
            {}
        )
    }
}
