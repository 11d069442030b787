/*
 * Shows the send arrow from the auto-mirrored set, which flips horizontally in right-to-left
 * layouts, labelled "Send message" for screen readers.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun SendMessageIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.Send,
        contentDescription = "Send message",
    )
}
