/*
 * Draws a full-screen Google map with overlays fixed to the screen: a red square at the centre, a
 * back button at the top-left and a full-width button at the bottom. Children of the outer Box
 * stack in call order, so the map is the bottom layer. The camera state is remembered across
 * recompositions.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.data

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import jp.co.bravoro.alligatorxx.R

/**
 * Only the camera holds state here. The modifier is applied to the outer Box, and onBack is the
 * only callback, defaulting to an empty lambda.
 */
@Composable
fun ShadowSettingMapScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {}
) {
    // The initializer runs only when the state is first created, so recomposition keeps the user's
    // later pans and zooms instead of resetting them. Zoom 15 is only the starting level.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(LatLng(35.681236, 139.767125), 15f)
    }

    Box(modifier = modifier.fillMaxSize()) {
        // The red square composed after the map fills the same area and centres itself. It stays
        // over the middle of the map view while the map pans beneath it.
        GoogleMap(
            cameraPositionState = cameraPositionState,
            modifier = Modifier
                .fillMaxSize(),
            properties = MapProperties(mapType = MapType.NORMAL, isTrafficEnabled = false),
            uiSettings = MapUiSettings(zoomControlsEnabled = true, myLocationButtonEnabled = true,)
        )

        // 中央固定の赤ピン（アプリ独自の表示）
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // 小さな赤い点をフェイク表示（実際は画像等でも可）
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(Color.Red.copy(alpha = 0.8f))
            )
        }

        // Aligned to the top-left of the outer Box and drawn above the map.
        IconButton(
            onClick = onBack,
            modifier = Modifier.align(Alignment.TopStart)
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back"
            )
        }

        // Placed last, so it draws above both the map and the centre square.
        Button(
            onClick = { },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        ) {
            Text(stringResource(R.string.move_here))
        }
    }
}
