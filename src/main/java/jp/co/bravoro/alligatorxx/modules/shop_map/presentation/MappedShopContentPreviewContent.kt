/*
 * Builds a preview of MappedShopContent from fixed inputs: a default UI state, a new snackbar
 * host, the given categories as paging items, and callbacks that ignore their arguments. Only the
 * category list changes from one preview to another.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategory

import kotlinx.coroutines.flow.flowOf

/**
 * プレビュー用のコンテンツ
 * 外部パラメータ:
 *   categories     : プレビューに渡す MappedShopCategory のリスト
 */
class MappedShopContentPreviewContent(
    private val categories: List<MappedShopCategory>
) {
    @Composable
    operator fun invoke() {
        val mockState = MappedShopUiState()
        // Created without remember, so each recomposition gets a new host state.
        val mockSnackbarHostState = SnackbarHostState()
        // PagingData の Flow を LazyPagingItems に変換
        val categoriesFlow = flowOf(PagingData.from(categories))
        // The flow emits one static PagingData, so the items are exactly the supplied list.
        val categoryItems = categoriesFlow.collectAsLazyPagingItems()
        // Arguments are positional, so each no-op lambda must have the same number of parameters
        // as the matching MappedShopContent parameter, such as six or eight ignored values.
        MappedShopContent(
            mockState,
            mockSnackbarHostState,
            categoryItems,
            {},
            {},
            { _, _, _, _, _, _ -> },
            {},
            {},
            {},
            { _, _, _, _, _, _, _, _ -> },
            { _, _, _, _, _, _ -> },
        )
    }
}
