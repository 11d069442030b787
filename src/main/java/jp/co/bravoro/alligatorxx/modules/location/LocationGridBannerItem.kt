/*
 * Renders one location banner as a grid item, padded by 16dp above and below, and passes the three
 * banner callbacks through unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LocationGridBannerItem(
    private val locationBanner: LocationBanner,
    private val locationBannerShow: (LocationBanner) -> Unit,
    private val locationBannerClick: (LocationBanner) -> Unit,
    private val locationBannerCloseClick: (LocationBanner) -> Unit
) {
    @Composable
    operator fun invoke() {
        Spacer(modifier=Modifier.height(16.0.dp))
        // The show, click and close callbacks go to LocationBanner in that order, and each
        // receives the same banner instance held here.
        LocationBanner(locationBanner,locationBannerShow,locationBannerClick,locationBannerCloseClick)
        Spacer(modifier=Modifier.height(16.0.dp))
    }
}
