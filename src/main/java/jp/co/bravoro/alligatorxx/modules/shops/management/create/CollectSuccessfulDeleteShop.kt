/*
 * When the view model's successfulDeleteShop flow emits true, stores a true
 * "successful_delete_shop" navigation result and then pops this fragment off the back stack; false
 * values do nothing.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import jp.co.bravoro.alligatorxx.common.setNavigateResult
import androidx.navigation.fragment.findNavController

suspend fun collectSuccessfulDeleteShop(
    viewModel: CreateManagementShopViewModel,
    fragment: CreateManagementShopFragment
): Nothing = viewModel.successfulDeleteShop.collect {
    if (it) {
        fragment.setNavigateResult("successful_delete_shop", true)
        fragment.findNavController().popBackStack()
    }
}
