/*
 * Draws a back-arrow icon button that runs the supplied callback when clicked.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.edit

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class ManagementShopCouponEditBackButton(
    private val back: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The icon has no content description, so screen readers get no label for this button.
        IconButton(onClick = back) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }
}
