/*
 * Shows a paged list of shop coupons with pull-to-refresh, a top bar that hides on scroll, and two
 * centered modals. ShopCouponsScreen collects the view model's UI state and paging flow, then
 * passes them to ShopCouponsContent together with lambdas for navigation and view model calls.
 * ShopCouponsContent builds the bar, list and modals only from that state and those callbacks, and
 * ShopCoupons draws the rows or an empty message. Tapping a coupon that is neither used nor
 * expired hands it to setSelectedCoupon; the visibility flags in uiState then decide which modal
 * shows, and both modals read uiState.selectedCoupon. The preview runs the same content function
 * with fixed data.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation.parts.ShopCoupon
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf

@Composable
fun ShopCouponsScreen(
    model: ShopCouponsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Composition fails here if the context chain holds no activity; the back and premium lambdas
    // need it to find the nav controller of nav_host_fragment.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    val uiState by model.uiState.collectAsState()
    // The same LazyPagingItems object feeds the list and the refresh callback, so
    // coupons.refresh() reloads exactly the data that is shown.
    val coupons = model.coupons.collectAsLazyPagingItems()

    ShopCouponsContent(
        uiState = uiState,
        coupons = coupons,
        back = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        },
        onRefresh = {
            coupons.refresh()
        },
        setSelectedCoupon = {
            model.setSelectedCoupon(it)
        },
        openPremium = {
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_paymentFragment)
        },
        hideInductionPremiumModal = {
            model.hideInductionPremiumModal()
        },
        use = { coupon ->
            model.use(coupon)
        },
        hideUseModal = {
            model.hideUseModal()
        }
    )
}

@Composable
internal fun ShopCouponsContent(
    uiState: ShopCouponsUiState,
    coupons: LazyPagingItems<ShopCoupon>,
    back: () -> Unit,
    onRefresh: () -> Unit,
    setSelectedCoupon: (ShopCoupon) -> Unit,
    openPremium: () -> Unit,
    hideInductionPremiumModal: () -> Unit,
    use: (ShopCoupon) -> Unit,
    hideUseModal: () -> Unit
) {
    // The nested scroll connection is attached to the Scaffold so the list's scroll events reach
    // the bar: it collapses while the list scrolls up and comes back on any downward scroll.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.label_coupon),
                        style = MaterialTheme.typography.titleMedium
                    )
                },
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "icon back"
                        )
                    }
                },
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                scrollBehavior = scrollBehavior
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
        var isRefreshing by remember { mutableStateOf(false) }
        val pullState = rememberPullToRefreshState()
        // isRefreshing becomes true only from a user pull, so loads started another way, such as
        // the first load, never show this indicator. It is cleared on both NotLoading and Error,
        // so a failed refresh still stops the spinner. snapshotFlow emits only when
        // loadState.refresh changes.
        LaunchedEffect(Unit) {
            // Stop the pull indicator once the refresh has finished
            snapshotFlow { coupons.loadState.refresh }.collect { refreshState ->
                if (refreshState !is LoadState.Loading) {
                    isRefreshing = false
                }
            }
        }
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The list and the scroll-to-top button are padded by the Scaffold insets here, while
            // the modals in the outer Box are not.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = remember(onRefresh) {
                    {
                        // The flag is set before onRefresh runs so the indicator appears at once,
                        // even before paging reports Loading; remember(onRefresh) keeps this
                        // lambda stable until onRefresh changes.
                        isRefreshing = true
                        onRefresh()
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                state = pullState,
                contentAlignment = Alignment.TopCenter
            ) {
                // The list and ScrollToTopButton share this one state object, so the button reads
                // and moves the same scroll position the list uses.
                val listState = coupons.rememberLazyListState()
                ShopCoupons(
                    coupons = coupons,
                    lazyListState = listState,
                    onClick = remember(setSelectedCoupon) {
                        { coupon ->
                            if (!coupon.isUsed() && !coupon.isExpired) {
                                setSelectedCoupon(coupon)
                            }
                        }
                    }
                )
                // Declared after the list inside the same box, so it draws on top of the rows at
                // the bottom center.
                ScrollToTopButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 8.dp),
                    scrollableState = listState
                )
            }
            // The modals are declared after PullToRefreshBox in the outer Box, so they draw over
            // the list, centered on the whole content area with 8dp padding.
            AnimatedVisibility(
                visible = uiState.isUseModalVisible,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // If the flag is true but no coupon is selected, the animated area stays empty.
                // Keying the remembered callback on coupon makes a slide act on the coupon that is
                // currently shown, not on an earlier one.
                val coupon = uiState.selectedCoupon ?: return@AnimatedVisibility
                ShopCouponUseModal(
                    coupon,
                    onDismissRequest = hideUseModal,
                    onSlideComplete = remember(use, coupon) { { use(coupon) } }
                )
            }
            AnimatedVisibility(
                visible = uiState.isInductionPremiumModalVisible,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Same null guard as the use modal; openPremium is passed positionally as the
                // third argument.
                val coupon = uiState.selectedCoupon ?: return@AnimatedVisibility
                ShopCouponInductionPremiumModal(
                    coupon,
                    onDismissRequest = hideInductionPremiumModal,
                    openPremium
                )
            }
        }
    }
}

@Composable
internal fun ShopCoupons(
    coupons: LazyPagingItems<ShopCoupon>,
    lazyListState: LazyListState,
    onClick: (ShopCoupon) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = lazyListState
    ) {
        // Rows are keyed by coupon id so they keep their identity across refreshes; Compose
        // rejects duplicate keys in one list, so ids must be unique across the loaded pages.
        // Indexing coupons[index] below also triggers paging to load further pages.
        items(
            coupons.itemCount,
            key = coupons.itemKey { it.id },
            contentType = { "coupon" }
        ) { index ->
            val coupon = coupons[index] ?: return@items
            // A divider goes above every row except the first, so n coupons give n - 1 dividers,
            // inset 16dp from the start.
            if (index != 0) {
                HorizontalDivider(
                    modifier = Modifier.padding(start = 16.dp)
                )
            }
            ShopCoupon(
                coupon = coupon,
                onClick = onClick
            )
        }
        // The empty message needs both zero items and no load in progress. It stays hidden during
        // the first load, but it does show after a load that ends in Error with nothing loaded.
        if (coupons.itemCount == 0 && coupons.loadState.isIdle) {
            item(key = "empty", contentType = "empty") {
                Text(
                    text = stringResource(R.string.message_empty_coupons),
                    modifier = Modifier.padding(32.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun ShopCouponsContent_Preview() {
    // Three sample coupons with ids 0, 1 and 2, all sharing the same shop and dates.
    val coupons = (0..<3).map {
        ShopCoupon(
            id = it,
            shopId = 1,
            name = "お店の名前$it",
            termsOfUse = "利用規約${it}です。",
            used = 0,
            createdAt = DateObject(date = "2025-03-20 03:15:17.0", timezone = "UTC", timezoneType = 3),
            updatedAt = DateObject(date = "2025-03-20 03:15:17.0", timezone = "UTC", timezoneType = 3),
            expiresAt = DateObject(date = "2025-03-20 03:15:17.0", timezone = "UTC", timezoneType = 3),
            deletedAt = null
        )
    }

    AppTheme {
        Surface {
            // A default UI state leaves the modals as the state's defaults set them, so the
            // preview mainly exercises the list.
            val uiState = ShopCouponsUiState()
            // PagingData.from gives a fixed, already loaded list, so the preview shows rows
            // without any loading state. Every callback is a remembered no-op.
            val list = flowOf(PagingData.from(coupons)).collectAsLazyPagingItems()
            ShopCouponsContent(
                uiState = uiState,
                coupons = list,
                back = remember { {} },
                onRefresh = remember { {} },
                setSelectedCoupon = remember { {} },
                openPremium = remember { {} },
                hideInductionPremiumModal = remember { {} },
                use = remember { {} },
                hideUseModal = remember { {} }
            )
        }
    }
}
