/*
 * Wraps SensitiveMask as a parameterless composable that can be passed as surface content.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import androidx.compose.runtime.Composable

internal object HowlingSpotMaskContent {
    @Composable
    fun invoke() {
        SensitiveMask()
    }
}
