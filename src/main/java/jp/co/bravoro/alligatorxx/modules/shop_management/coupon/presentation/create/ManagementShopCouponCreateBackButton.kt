/*
 * Draws a top app bar back arrow as an icon button that forwards each tap to the back callback;
 * the arrow icon has a null content description.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun ManagementShopCouponCreateBackButton(back: () -> Unit) {
    IconButton(
        onClick = back,
        content = {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
            )
        },
    )
}
