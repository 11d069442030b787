/*
 * Fills an animated-visibility slot by drawing CamouflageLocationMap with the state captured when
 * this object was built.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class CamouflageLocationMapContent(
    private val uiState: LocationSettingUiState
) {

    @Composable
    operator fun invoke(animatedVisibility: AnimatedVisibilityScope) {
        CamouflageLocationMap(uiState = uiState)
    }
}
