package jp.co.bravoro.alligatorxx.modules.shops.management.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

/**
 * The scaffold body of the management shops screen: ManagementShopsScreenContent (pull to refresh, the list, the
 * scroll-to-top button and the sheets) with the no-contents message over it once a refresh has ended empty.
 */
@Composable
internal fun ManagementShopsScreenBody(
    innerPadding: PaddingValues,
    refreshState: PullToRefreshState,
    isNoContentsMessageDisplayed: Boolean,
    viewModel: ManagementShopsViewModel,
    fragment: ManagementShopsFragment,
    lazyPagingItems: LazyPagingItems<ShopData>,
    lazyListState: LazyListState,
    uiState: ManagementShopsUiState,
) {
    // Set by a pull, cleared once the list's refresh leaves Loading.
    val isRefreshing = remember { mutableStateOf(false) }
    LaunchedEffect(lazyPagingItems) {
        observeRefreshState(lazyPagingItems, isRefreshing)
    }
    Box(modifier = Modifier.fillMaxSize()) {
        ManagementShopsScreenContent(
            refreshState, isRefreshing, viewModel, fragment, lazyPagingItems, lazyListState, uiState
        ).invoke(innerPadding)
        if (isNoContentsMessageDisplayed) {
            Text(text = stringResource(R.string.empty), modifier = Modifier.align(Alignment.Center))
        }
    }
}
