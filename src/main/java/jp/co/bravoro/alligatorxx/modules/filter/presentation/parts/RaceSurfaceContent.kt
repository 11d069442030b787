/*
 * Wraps the race setting preview content in a Material 3 Surface, which supplies the theme's
 * surface background.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
fun RaceSurfaceContent() {
    Surface {
        RaceSettingPreviewContent.content()
    }
}
