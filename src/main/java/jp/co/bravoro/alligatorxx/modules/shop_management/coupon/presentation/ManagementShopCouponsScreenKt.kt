/*
 * Shows one shop's coupons as a paged list that can be pulled to refresh, inside a Scaffold with a
 * top bar that hides on scroll and a snackbar host. ManagementShopCouponsScreen takes uiState and
 * the paged coupons from the view model. It routes navigation through the activity's
 * NavController: back pops the stack, while the create and coupon actions navigate with a shop_id
 * bundle, adding shop_coupon_id for a coupon tap. It also watches a flag in the current back stack
 * entry's savedStateHandle and shows a snackbar when the flag is set. ManagementShopCouponsContent
 * builds the scaffold and turns a pull into coupons.refresh(). ManagementShopCoupons draws the
 * create button, the coupon rows and the empty message.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.PagingData
import androidx.paging.compose.itemKey
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCoupon
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf

@Composable
fun ManagementShopCouponsScreen(
    model: ManagementShopCouponsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // checkNotNull throws IllegalStateException with the given message when the context does not
    // resolve to an activity, so every navigation call below can assume a non-null activity.
    val activity = checkNotNull(context.findActivity()) { "activity not found" }
    // Because uiState is a delegated property, each read inside the click lambdas fetches the
    // current value, so shopId is taken when the click happens.
    val uiState by model.uiState.collectAsState()
    // This one LazyPagingItems instance flows down to the list, which reads its load state and
    // calls refresh on it.
    val coupons = model.coupons.collectAsLazyPagingItems()
    // Remembered so the same host survives recomposition; the effect below and the Scaffold's
    // SnackbarHost both use it.
    val snackbarHostState = remember { SnackbarHostState() }

    // Reports a deletion made on the edit screen, then clears the flag
    LaunchedEffect(Unit) {
        activity.findNavController(R.id.nav_host_fragment)
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getStateFlow("is_shop_coupon_deleted", false)
            ?.collect {
                if (it) {
                    // Dismissing any visible snackbar first lets the success message appear at
                    // once instead of queuing. showSnackbar suspends until the snackbar goes away,
                    // so the flag is removed only after that.
                    snackbarHostState.currentSnackbarData?.dismiss()
                    val message = context.getString(R.string.shop_coupon_setting_delete_shop_coupon_success_message)
                    snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
                }
                // This removal runs for every emission, including the initial default of false.
                activity.findNavController(R.id.nav_host_fragment)
                    .currentBackStackEntry
                    ?.savedStateHandle
                    ?.remove<Boolean>("is_shop_coupon_deleted")
            }
    }

    // Only lambdas and state are passed down, so the content composables can run without a view
    // model or a NavController, as the preview does.
    ManagementShopCouponsContent(
        snackbarHostState = snackbarHostState,
        coupons = coupons,
        back = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        },
        onCreateClick = {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(
                    R.id.action_managementShopCouponsFragment_to_managementShopCouponCreateFragment,
                    bundleOf("shop_id" to uiState.shopId)
                )
        },
        onCouponClick = {
            val args = bundleOf(
                "shop_id" to uiState.shopId,
                "shop_coupon_id" to it.id
            )
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(
                    R.id.action_managementShopCouponsFragment_to_managementShopCouponEditFragment,
                    args
                )
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ManagementShopCouponsContent(
    snackbarHostState: SnackbarHostState,
    coupons: LazyPagingItems<ManagementShopCoupon>,
    back: () -> Unit,
    onCreateClick: () -> Unit,
    onCouponClick: (ManagementShopCoupon) -> Unit,
) {
    // Linked to the Scaffold through nestedScroll, this enterAlways behaviour hides the bar when
    // the list scrolls up and brings it back on any downward scroll.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.management_shop_coupons_a11y_title)) },
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.a11y_back))
                    }
                },
                scrollBehavior = scrollBehavior,
                modifier = Modifier.shadow(
                    4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                )
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) {
        // Applying the scaffold padding keeps the list below the top bar and clear of the system
        // insets.
        ManagementShopCoupons(
            modifier = Modifier.padding(it),
            coupons = coupons,
            onRefresh = {
                coupons.refresh()
            },
            onCreateClick = onCreateClick,
            onClick = onCouponClick
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ManagementShopCoupons(
    modifier: Modifier = Modifier,
    coupons: LazyPagingItems<ManagementShopCoupon>,
    onRefresh: () -> Unit,
    onCreateClick: () -> Unit,
    onClick: (ManagementShopCoupon) -> Unit,
) {
    val refreshState = rememberPullToRefreshState()
    // The indicator has its own local flag rather than following the paging state, so it shows for
    // pulls the user starts, not for the first load.
    var isRefreshing by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // snapshotFlow emits each time the refresh state changes. Any state other than Loading,
        // whether NotLoading or Error, clears the indicator, so a failed refresh also stops the
        // spinner.
        snapshotFlow { coupons.loadState.refresh }.collect {
            if (it !is LoadState.Loading) {
                isRefreshing = false
            }
        }
    }

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            onRefresh()
        },
        modifier = modifier,
        state = refreshState,
        contentAlignment = Alignment.TopCenter
    ) {
        // ScrollToTopButton below gets the same state, so both follow one scroll position.
        val listState = coupons.rememberLazyListState()
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // The create button is always the first list item, with a fixed key and content type
            // that keep it stable across refreshes.
            item("create_new_button", "create_new_button") {
                Button(
                    onClick = onCreateClick,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    Text(stringResource(R.string.management_shop_coupons_action_create_shop_coupon))
                }
                HorizontalDivider()
            }
            // Rows are keyed by coupon id, so they keep their identity when data reloads;
            // LazyColumn throws if two items share a key, so ids must be unique. Every row shares
            // the content type "coupon" for reuse.
            items(
                coupons.itemCount,
                coupons.itemKey { it.id },
                { "coupon" }
            ) { index ->
                val coupon = coupons[index] ?: return@items
                // There is a divider before every row except the first. For example, three coupons
                // give two inset dividers, and the first row sits under the button's full-width
                // divider.
                if (index != 0) HorizontalDivider(
                    modifier = Modifier.padding(
                        start = 16.dp
                    )
                )
                ManagementShopCoupon(
                    coupon = coupon,
                    onClick = {
                        onClick(coupon)
                    }
                )
            }
            // isIdle holds only when no load is running or has failed, so the message stays hidden
            // during loading and on error and shows only for a list that loaded empty.
            if (coupons.itemCount == 0 && coupons.loadState.isIdle) {
                item("empty", "empty") {
                    Text(
                        text = stringResource(R.string.management_shop_coupons_no_data),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(32.dp),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Drawn on top of the list and pinned to the bottom centre of the refresh box.
        ScrollToTopButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            scrollableState = listState
        )
    }
}

@Preview
@Composable
private fun ManagementShopCouponsContent_Preview() {
    // Builds three sample coupons with ids 0, 1 and 2.
    val coupons = mutableListOf<ManagementShopCoupon>()
    repeat(3) {
        coupons.add(
            ManagementShopCoupon(
                it,
                1,
                "お店の名前$it",
                "利用規約${it}です。",
                DateObject("2026-03-20 03:15:17.0", "UTC", 3),
                DateObject("2025-03-20 03:15:17.0", "UTC", 3),
                DateObject("2025-03-20 03:15:17.0", "UTC", 3),
                null
            )
        )
    }
    AppTheme {
        Surface {
            // A single static PagingData needs no loading, so the preview shows the rows straight
            // away and never shows the empty message.
            val coupons = flowOf(PagingData.from(coupons)).collectAsLazyPagingItems()
            ManagementShopCouponsContent(
                snackbarHostState = SnackbarHostState(),
                coupons = coupons,
                back = {},
                onCreateClick = {},
                onCouponClick = {}
            )
        }
    }
}
