/*
 * Renders the shop edit content from fixed categories and a shop for previews, with a no-op lambda
 * in every handler slot, so no view model or navigation is needed.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory

@Composable internal fun ManagementShopEditPreviewContent(categories: List<ManagementShopCategory>, shop: ManagementShop) {

    // Built directly on each composition, since the inputs never change inside a preview.
    val state = ManagementShopEditUiState(categories = categories, shop = shop)
    val snackbarHostState = SnackbarHostState()
    // Arguments are positional, so each no-op lambda's parameter type (Int?, Int, String, List)
    // must match the handler in that slot; remember keeps each lambda's identity stable between
    // recompositions.
    ManagementShopEditContent(state, snackbarHostState, remember { {} }, remember { {} }, remember { {} },
        remember { {} }, remember { { _: Int? -> } }, remember { {} }, remember { {} }, remember { {} },
        remember { {} }, remember { { _: Int -> } }, remember { {} }, remember { { _: Int -> } }, remember { { _: Int -> } },
        remember { { _: String -> } }, remember { { _: List<ManagementShopCategory> -> } }, remember { { _: String -> } },
        remember { { _: String -> } }, remember { { _: String -> } }, remember { { _: String -> } }, remember { { _: String -> } },
        remember { {} }, remember { {} })

}
