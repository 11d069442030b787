/*
 * Draws a top-bar back arrow button that runs the given back callback on each tap; the icon has no
 * content description, so it carries no spoken label.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.material3.Icon
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.Icons
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackButtonContent(private val back: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = {
                back()
            },
            content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        )
    }
}
