/*
 * Holds the stored coupon, its edited draft, and whether the draft may be saved.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon

data class EditShopCouponUiState(
    var coupon: ShopCoupon = ShopCoupon(),
    var draftCoupon: ShopCoupon = ShopCoupon(),
    var isUpdatable: Boolean = false
)
