/*
 * Provides a back arrow icon button that calls the given lambda when tapped, with no content
 * description.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Icon button that calls back when tapped.
 */
@Composable
fun BackNavigationIcon(
    back: () -> Unit,
) {
    // A null content description leaves the icon with no accessibility label.
    IconButton(back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
}
