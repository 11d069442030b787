/*
 * Emits nothing, so it can fill a composable slot that must stay blank.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import androidx.compose.runtime.Composable

internal object HowlingSpotNoContent {
    // Intentionally empty content
    @Composable
    fun invoke() {
    }
}
