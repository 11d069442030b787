/*
 * Draws the filled search icon with a spoken label for screen readers.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * No tint or size is set, so Icon's defaults apply.
 */
internal val HowlingFilterSearchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = "Open howling search sheet.",
    )
}
