/*
 * Root composable for the coupons screen, which wraps it in the app theme.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun ShopCouponsFragmentContent(){
    AppTheme {
        ShopCouponsScreen()
    }
}
