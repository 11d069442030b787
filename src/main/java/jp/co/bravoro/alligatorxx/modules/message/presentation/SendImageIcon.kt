/*
 * Shows the filled plus glyph labelled "Send image". No size or tint is set, so the Icon defaults
 * apply.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun SendImageIcon() {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = "Send image",
    )
}
