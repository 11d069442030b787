/*
 * Exposes the view model's name setter as a plain String callback.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

internal fun ShopNameSetter(
  viewModel: EditManagementShopViewModel
): (String) -> Unit = viewModel::setName
