/*
 * Draws a small close glyph, labelled "Remove image" for screen readers.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RemoveImageIcon() {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Remove image",
        modifier = Modifier.size(8.dp),
        tint = MaterialTheme.colorScheme.outline,
    )
}
