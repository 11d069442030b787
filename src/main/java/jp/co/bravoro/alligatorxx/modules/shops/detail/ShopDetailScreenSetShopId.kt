/*
 * A thin suspending wrapper that forwards the shop id to the view model.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

internal suspend fun setShopId(viewModel: ShopViewModel, shopId: Int) {
    viewModel.setShopId(shopId)
}
