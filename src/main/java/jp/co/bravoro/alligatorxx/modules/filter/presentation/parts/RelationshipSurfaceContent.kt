/*
 * Places the relationship setting preview inside a Material 3 Surface, which gives it the theme's
 * surface background.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
fun RelationshipSurfaceContent() {
    Surface {
        RelationshipSettingPreviewContent()
    }
}
