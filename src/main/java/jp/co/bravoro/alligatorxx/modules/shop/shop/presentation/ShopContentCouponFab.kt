/*
 * Extended floating button for the shop coupon. It forwards taps to the supplied callback.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The AnimatedVisibilityScope receiver means it can only be called inside AnimatedVisibility
 * content, which animates it in and out.
 */
@Composable
fun AnimatedVisibilityScope.ShopContentCouponFab(onCouponFabClick: () -> Unit) {
    ExtendedFloatingActionButton(
        text = { Text("店舗クーポン") },
        icon = { Icon(Icons.Default.CardGiftcard, contentDescription = null) },
        onClick = onCouponFabClick
    )
}
