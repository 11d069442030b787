/*
 * Renders one event banner as a grid item with 16dp above it, and adds 16dp below only when it is
 * the last entry of eventBanners.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LocationGridEventItem(
    private val eventBanner: EventBanner,
    private val eventBannerClick: (EventBanner) -> Unit,
    private val eventBanners: List<EventBanner>,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        Spacer(modifier=Modifier.height(16.0.dp))
        EventBanner(eventBanner,eventBannerClick)
        // Extra bottom spacing only after the last event banner
        if (eventBanners.size-1==index)Spacer(modifier=Modifier.height(16.0.dp))
    }
}
