/*
 * Holds the stored coupon, an editable draft copy and whether saving is allowed.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon

data class CreateShopCouponUiState(
    var coupon: ShopCoupon = ShopCoupon(),
    var draftCoupon: ShopCoupon = ShopCoupon(),
    var isSavable: Boolean = false,
)
