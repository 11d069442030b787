/*
 * Wraps the single follower sample from BreedingFollowerPreviewContent in a Material 3 Surface,
 * which supplies its background.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object BreedingFollowerPreview {
    @Composable
    operator fun invoke() {
        Surface {
            BreedingFollowerPreviewContent()
        }
    }

}
