/*
 * Draws a back-arrow icon button that forwards each click to the caller's back callback.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun BackIconButton(back: () -> Unit) {
    IconButton(
        onClick = {
            back()
        },
        content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") },
    )
}
