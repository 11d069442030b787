/*
 * Reads a shop id from the fragment arguments and shows that shop's coupons as a paged Compose
 * list, with pull-to-refresh and a scroll-to-top button. The view model is handed the shop id
 * once, when the screen first enters composition. It then supplies the paged coupons and a premium
 * flag. Tapping a coupon that is neither used nor expired makes it the selected coupon, which
 * opens one of two dialogs depending on the premium flag. Dismissing either dialog clears the
 * selection.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.database.DateData
import jp.co.bravoro.alligatorxx.modules.shops.coupon.ui.InductionPremiumDialog
import jp.co.bravoro.alligatorxx.modules.shops.coupon.ui.ShopCouponItem
import jp.co.bravoro.alligatorxx.modules.shops.coupon.ui.ShopCouponUseDialog
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf

@AndroidEntryPoint
class ShopCouponsFragment : Hilt_ShopCouponsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val view = ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle owner rather than the
            // fragment, so it does not outlive the fragment's view when the fragment goes to the
            // back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        val bundle =
            arguments ?: throw RuntimeException("arguments is null")

        // -1 is both the default for a missing key and the rejected value, so an absent "shop_id"
        // and an explicit -1 both crash here, before any content is set.
        val shopId = bundle.getInt("shop_id", -1)
        if(shopId == -1) {
            throw RuntimeException("shop_id is -1")
        }

        view.setContent {
            AppTheme {
                ShopCouponsScreen(shopId = shopId)
            }
        }
        return view
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ShopCouponsScreen(model: ShopCouponsViewModel = viewModel(), shopId: Int) {
        val items = model.coupons.collectAsLazyPagingItems()
        // The flag is turned on only by a pull gesture and turned off only by the effect below. An
        // automatic load therefore never shows the indicator.
        val (isRefreshing, setIsRefreshing) = remember { mutableStateOf(false) }
        val pullToRefreshState = rememberPullToRefreshState()
        LaunchedEffect(Unit) {
            // snapshotFlow emits whenever the refresh load state changes, and Loading is skipped.
            // Both NotLoading and Error hide the indicator. Example: a pull sets the flag true,
            // the refresh state goes to Loading (ignored) and then to NotLoading, and the flag
            // becomes false.
            snapshotFlow { items.loadState.refresh }.collect { loadState ->
                if (loadState is LoadState.Loading) return@collect
                setIsRefreshing(false)
            }
        }
        var selectedShopCoupon by remember { mutableStateOf<ShopCoupon?>(null) }

        // Keyed on Unit, this runs once per entry into composition and not on recomposition.
        LaunchedEffect(Unit) {
            model.setShopId(shopId)
        }
        Scaffold(
            contentWindowInsets = WindowInsets(left = 0.dp)
        ) { paddingValues ->
            val state = rememberLazyListState()
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = {
                    setIsRefreshing(true)
                    items.refresh()
                },
                state = pullToRefreshState,
                contentAlignment = Alignment.TopCenter
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    // メイン画面
                    ShopCouponsContent(
                        items = items,
                        state = state,
                        onClick = {
                            if (!it.isUsed() && !it.isExpired()) {
                                // Used or expired coupons are filtered out here, so taps on them
                                // open no dialog.
                                selectedShopCoupon = it
                            }
                        }
                    )

                    // スクロールトップボタン
                    ScrollToTopButton(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 8.dp),
                        scrollableState = state
                    )

                    // 選択された時のダイアログ
                    AnimatedVisibility(
                        visible = selectedShopCoupon != null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(8.dp),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        selectedShopCoupon?.let { typeSelectedCoupon ->
                            val isPremium by model.isPremium.collectAsState(false)
                            if (isPremium) {
                                ShopCouponUseDialog(
                                    coupon = typeSelectedCoupon,
                                    onDismissRequest = {
                                        selectedShopCoupon = null
                                    },
                                    onSlideComplete = {
                                        model.useCoupon(typeSelectedCoupon)
                                    }
                                )
                            } else {
                                InductionPremiumDialog(
                                    coupon = typeSelectedCoupon,
                                    onDismissRequest = {
                                        selectedShopCoupon = null
                                    },
                                    onConfirm = {
                                        findNavController().navigate(R.id.action_global_paymentFragment)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun ShopCouponsContent(
        items: LazyPagingItems<ShopCoupon>?,
        state: LazyListState = rememberLazyListState(),
        onClick: (ShopCoupon) -> Unit
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = state
        ) {
            // A null list and a zero count both show the single empty row. That includes the
            // moment before the first page arrives, when itemCount is still 0.
            if (items != null && items.itemCount > 0) {
                items(
                    count = items.itemCount,
                    key = items.itemKey { it.id },
                    contentType = { "coupon" }
                ) { index ->
                    items[index]?.let { shopCoupon ->
                        HorizontalDivider(
                            modifier = Modifier.padding(start = 8.dp)
                        )
                        ShopCouponItem(
                            coupon = shopCoupon,
                            onClick = { onClick(shopCoupon) }
                        )
                    }
                }
            } else {
                // A fixed key and content type keep the empty row distinct from coupon rows, whose
                // content type is "coupon".
                item(key = "empty", contentType = "empty") {
                    EmptyItems()
                }
            }
        }
    }

    @Composable
    fun ShopCouponPreview() {
        // Builds three sample coupons with ids 0 to 2, all belonging to shop 1, unused and sharing
        // one expiry date.
        val couponList = ArrayList<ShopCoupon>()
        for (i in 0 until 3) {
            couponList.add(ShopCoupon().apply {
                id = i
                shopId = 1
                name = "お店の名前$i"
                termsOfUse = "利用規約$i${"です。"}"
                used = 0
                expiresAt = DateData().apply {
                    date = "2025-03-20 03:15:17.0"
                    timezoneType = 3
                    timezone = "UTC"
                }
            })
        }
        AppTheme {
            Surface {
                // PagingData.from wraps the list as one static, fully loaded page. The content
                // composable can then be shown without a view model or pager.
                val mockItems = flowOf(PagingData.from(couponList)).collectAsLazyPagingItems()
                ShopCouponsContent(
                    items = mockItems,
                    onClick = {}
                )
            }
        }
    }
}
