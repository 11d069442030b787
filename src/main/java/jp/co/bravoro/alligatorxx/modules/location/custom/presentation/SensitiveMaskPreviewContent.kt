/*
 * Wraps a CustomLocationFragment so its SensitiveMask composable can be shown as standalone
 * content.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import androidx.compose.runtime.Composable

class SensitiveMaskPreviewContent(
    private val fragment: CustomLocationFragment
) {
    @Composable fun Content() { fragment.SensitiveMask() }
}
