/*
 * Puts the given shop into the view model's UI state, leaving categories, language and loading
 * state as they were.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

internal class ShopUpdate(private val viewModel: ManagementShopCreateViewModel, private val shop: ManagementShop) {
    operator fun invoke() {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            shop = shop
        )
    }

}
