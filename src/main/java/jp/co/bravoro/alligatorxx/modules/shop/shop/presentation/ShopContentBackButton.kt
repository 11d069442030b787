/*
 * Top-bar button that calls the supplied back callback when tapped.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun ShopContentBackButton(
    back: () -> Unit
) {
    IconButton(onClick = back) {
        // The auto-mirrored arrow flips direction in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
