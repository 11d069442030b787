package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import androidx.compose.runtime.Composable

/**
 * Coordinates are fixed at construction, so a new location needs a new instance.
 */
class CustomLocationScreenContent(
    private val fragment: CustomLocationFragment,
    private val latitude: Double,
    private val longitude: Double
) {
    @Composable fun Content() { fragment.CustomLocationScreen(latitude = latitude, longitude = longitude) }
}
