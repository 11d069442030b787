/*
 * Function object that passes each list of shop categories it is called with, unchanged, to the
 * view model's setCategories.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData

internal class SetCategoriesReference(val viewModel: EditManagementShopViewModel) : (List<ShopCategoryData>) -> Unit {
    override fun invoke(p1: List<ShopCategoryData>) = viewModel.setCategories(p1)
}
