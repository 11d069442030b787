/*
 * Builds the body of the management shops screen: a paged shop list inside a pull-to-refresh
 * container, with taps leading to the edit screen and renewals passed to the view model. A pull
 * sets the shared isRefreshing flag to true and asks the view model to reload, and clearing that
 * flag is left to whoever owns it. One LazyListState drives both the list and the scroll-to-top
 * button. Two bottom sheets appear according to flags in uiState, and each is dismissed through
 * the view model.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.LazyPagingItems

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

// Scaffold body of the management shops screen: pull-to-refresh list with scroll-to-top button and info sheets.
internal class ManagementShopsScreenContent(private val pullToRefreshState: PullToRefreshState, private val isRefreshing: MutableState<Boolean>, private val viewModel: ManagementShopsViewModel, private val fragment: ManagementShopsFragment, private val managementShops: LazyPagingItems<ShopData>, private val lazyListState: LazyListState, private val uiState: ManagementShopsUiState) {
    @Composable
    fun invoke(innerPadding: PaddingValues) {
        // The spinner reads isRefreshing directly, so it shows as soon as onRefresh sets the flag
        // and stays until the flag is cleared elsewhere.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = {
                isRefreshing.value = true
                viewModel.loadManagementShops()
            },
            state = pullToRefreshState,
            contentAlignment = Alignment.TopCenter,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                // Remembered per fragment, so the same lambda is passed on each recomposition. A
                // tap sends the shop's id under the key shop_id to the edit screen's navigation
                // action.
                val onItemClick = remember(fragment) { { item: ShopData ->
                    val bundle = bundleOf("shop_id" to item.shop.id)
                    fragment.findNavController().navigate(
                        R.id.action_managementShopsFragment_to_editManagementShopFragment,
                        bundle
                    )
                    }
                }
                // A plain tap navigates to the edit screen, while renewal passes only the nested
                // shop id to the view model.
                fragment.ManagementShopsContent(
                    lazyPagingItems = managementShops,
                    onClickManagementShop = onItemClick,
                    onClickRenewal = { shop -> viewModel.renewal(shop.shop.id) },
                    lazyListState = lazyListState
                )
                // Declared after the list so it draws on top, bottom-centered with 16 dp insets.
                // It shares lazyListState with the list, so it scrolls that same list.
                ScrollToTopButton(
                    scrollableState = lazyListState,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(end = 16.dp, bottom = 16.dp)
                )

                // Created unconditionally so its remembered state keeps its slot whether or not a
                // sheet is showing. Both sheets below use it.
                val sheetState = rememberModalBottomSheetState()
                // Shown only while the flag is true and fills the screen. Dismissing asks the view
                // model to hide it, and the sheet leaves composition once the flag turns false.
                if (uiState.shouldShowDisclaimer) {
                    ModalBottomSheet(
                        onDismissRequest = { viewModel.hideDisclaimer() },
                        modifier = Modifier.fillMaxSize(),
                        sheetState = sheetState,
                    ) {
                        Text(
                            text = stringResource(R.string.ad_text),
                            modifier = Modifier.padding(16.dp)
                        )
                    }
                }
                // Follows the same pattern as the disclaimer sheet, but without fillMaxSize, so it
                // keeps the sheet's default size.
                if (uiState.shouldShowTermsOfShop) {
                    ModalBottomSheet(
                        onDismissRequest = { viewModel.hideTermsOfShop() },
                        sheetState = sheetState,
                    ) {
                        Text(
                            text = stringResource(R.string.terms_of_shop),
                            modifier = Modifier.padding(16.dp)
                        )
                    }
                }
            }
        }
    }
}
