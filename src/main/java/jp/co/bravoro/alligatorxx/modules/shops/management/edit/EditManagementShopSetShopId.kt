/*
 * Forwards a shop id to the view model from a suspending context.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

internal suspend fun editManagementShopSetShopId(
    viewModel: EditManagementShopViewModel,
    shopId: Int
) {
    viewModel.setShopId(shopId)
}
