/*
 * Holds everything the coupon edit screen renders: the coupon being edited, plus visibility flags
 * for the two validation errors, the delete confirmation and the date-time picker.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create

import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCoupon

data class ManagementShopCouponCreateUiState(
    val coupon: ManagementShopCoupon = ManagementShopCoupon(),
    val isNameEmptyErrorVisible: Boolean = false,
    val isExpiresAtEmptyErrorVisible: Boolean = false,
    val isDeleteConfirmVisible: Boolean = false,
    val isDateTimePickerVisible: Boolean = false,
) {
    /**
     * An id of -1 marks a coupon that has never been stored, so save creates it and the top bar
     * hides its delete menu.
     */
    fun isNewCoupon(): Boolean {
        return coupon.id == -1
    }
}
