/*
 * Forwards a shop id to the edit view model through setShopId.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

private fun applyShopId(viewModel: EditShopCouponViewModel, shopId: Int) {
    viewModel.setShopId(shopId)
}
