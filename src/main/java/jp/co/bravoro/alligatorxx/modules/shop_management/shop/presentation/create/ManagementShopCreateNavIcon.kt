/*
 * Back-arrow icon button that only forwards taps to the given back callback.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun ManagementShopCreateNavIcon(
    back: () -> Unit,
) {
    IconButton(
        onClick = back,
    ) {
        // The AutoMirrored arrow flips direction in right-to-left layouts, and contentDescription
        // is null, so it has no spoken label of its own.
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = null,
        )
    }
}
