/*
 * Holds the coupon being edited, plus flags for its empty-field errors, the delete confirmation
 * and the date-time picker, all hidden by default.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.edit

import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCoupon

data class ManagementShopCouponEditUiState(
    val coupon: ManagementShopCoupon = ManagementShopCoupon(),
    val isNameEmptyErrorVisible: Boolean = false,
    val isExpiresAtEmptyErrorVisible: Boolean = false,
    val isDeleteConfirmVisible: Boolean = false,
    val isDateTimePickerVisible: Boolean = false
)
