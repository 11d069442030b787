/*
 * After a successful delete, hands a result back through navigation and leaves the edit screen.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.navigation.fragment.findNavController
import jp.co.bravoro.alligatorxx.common.setNavigateResult

suspend fun collectSuccessfulDeleteShop(
    viewModel: EditManagementShopViewModel,
    fragment: EditManagementShopFragment
) {
    viewModel.successfulDeleteShop.collect { successfulDeleteShop ->
        if (successfulDeleteShop) {
            // The result is stored before the back stack is popped, and this key string must match
            // the one read on the previous screen.
            fragment.setNavigateResult("successful_delete_shop", true)
            fragment.findNavController().popBackStack()
        }
    }
}
