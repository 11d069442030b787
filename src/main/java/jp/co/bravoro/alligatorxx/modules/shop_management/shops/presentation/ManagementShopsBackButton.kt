/*
 * Navigation icon that calls the supplied back callback when tapped. It uses the auto-mirrored
 * arrow, so the arrow is flipped in right-to-left layouts.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

private class ManagementShopsBackButton(
    private val back: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        IconButton(
            onClick = back
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}
