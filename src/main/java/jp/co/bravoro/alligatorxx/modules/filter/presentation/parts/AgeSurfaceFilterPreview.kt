/*
 * Wraps AgeFilterPreview in a Material3 Surface, so the preview picks up the surface's background
 * and content color.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun AgeSurfaceFilterPreview() {
    Surface {
        AgeFilterPreview()
    }
}
