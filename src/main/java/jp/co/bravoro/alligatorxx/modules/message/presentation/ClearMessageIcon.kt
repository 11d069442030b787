/*
 * Draws the filled close glyph at the default icon size, labelled "Clear message" so screen
 * readers announce what it does.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun ClearMessageIcon() {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Clear message",
    )
}
