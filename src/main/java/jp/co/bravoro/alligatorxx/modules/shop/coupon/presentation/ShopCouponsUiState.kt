/*
 * Holds the coupon screen's premium flag, chosen coupon, and which of two modals is showing.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation

import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCoupon

data class ShopCouponsUiState(
    val isPremium: Boolean = false,
    val selectedCoupon: ShopCoupon? = null,
    val isUseModalVisible: Boolean = false,
    val isInductionPremiumModalVisible: Boolean = false,
)
