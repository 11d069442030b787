/*
 * Draws the sensitive mask inside a Material 3 Surface that uses the default color and shape.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object HowlingSpotMaskSurface {
    @Composable
    fun invoke() {
        Surface(
            content = { HowlingSpotMaskContent.invoke() },
        )
    }
}
