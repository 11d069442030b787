/*
 * Renders the coupon form with an empty ShopCoupon and no-op callbacks, so typing or tapping in
 * this view changes nothing.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon

@Composable
private fun CreateShopCouponFragment.ContentPreviewContent() = CreateShopCouponContent(
    coupon = ShopCoupon(),
    onNameChange = {},
    onTermsOfUseChange = {},
    onClickedExpiredDate = {}
)
