package jp.co.bravoro.alligatorxx.modules.breeding.follow.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Wrapped in Surface so the item draws on the Material theme's background and content colors.
 */
@Composable
@Preview
private fun BreedingFollowSurfacePreview() {
    Surface {
        BreedingFollowPreview()
    }
}
