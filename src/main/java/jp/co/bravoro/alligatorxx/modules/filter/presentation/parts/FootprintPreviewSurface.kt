/*
 * Wraps FootprintPreviewContent in a Material 3 Surface so the @Preview renders it with the
 * Surface's default background and content colour.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun FootprintPreviewSurface() {
    Surface { FootprintPreviewContent() }
}
