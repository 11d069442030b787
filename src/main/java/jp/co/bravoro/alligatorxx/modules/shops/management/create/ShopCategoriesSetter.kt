/*
 * Returns setCategories bound to this view model as a callback that takes a list of
 * ShopCategoryData.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData

fun CreateManagementShopViewModel.shopCategoriesSetter(): ((List<ShopCategoryData>) -> Unit) {
    return this::setCategories
}
