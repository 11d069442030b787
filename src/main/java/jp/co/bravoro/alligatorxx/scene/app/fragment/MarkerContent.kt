/*
 * Draws a single map marker whose position follows the supplied MarkerState.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

@Composable
fun MarkerContent(
    markerState: MarkerState
) {
    // A hue of 0.0 gives the default pin tinted red.
    Marker(state = markerState, icon = BitmapDescriptorFactory.defaultMarker(0.0f));
}
