/*
 * Holds the coupon list screen's state; shopId defaults to 0.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation

data class ManagementShopCouponsUiState(
    val shopId: Int = 0,
)
