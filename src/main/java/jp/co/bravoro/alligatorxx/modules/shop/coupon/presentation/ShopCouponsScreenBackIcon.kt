/*
 * Draws the back arrow icon, whose automirrored variant flips horizontally in right-to-left
 * layouts, and gives it a label for accessibility services.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun ShopCouponsScreenBackIcon(){
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back"
    )
}
