/*
 * Hosts the sample spot list inside a Material 3 Surface, so it draws on the theme's surface
 * background.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object HowlingSpotSampleListSurface {

    @Composable
    fun invoke() {
        Surface(
            content = { HowlingSpotSampleListContent.invoke() },
        )
    }
}
