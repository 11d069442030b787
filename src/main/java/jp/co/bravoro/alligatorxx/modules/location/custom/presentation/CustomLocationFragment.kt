/*
 * Shows a grid of users around a fixed latitude and longitude, with pull-to-refresh, a
 * sensitive-content mask and a consent dialog. onCreateView reads the coordinates from the
 * fragment arguments and hosts CustomLocationScreen in a ComposeView. The screen passes the
 * coordinates to CustomLocationViewModel and collects its UI state, its paged locations and two
 * event flows that drive navigation. It also reads the mask state from
 * LocationSensitiveMaskViewModel and the ad flag from an activity-scoped view model, then hands
 * all of it to the stateless CustomLocationContent. That composable stacks the refreshable grid,
 * the mask and the dialog, and sends user actions back through lambdas.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.location.LocationSensitiveMaskUiState
import jp.co.bravoro.alligatorxx.modules.location.LocationSensitiveMaskViewModel
import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocation
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf

/**
 * カスタムロケーションフラグメント
 *
 * 指定されたロケーションを中心とした近くのユーザーを表示します。
 * 無限スクロールでユーザーリストを段階的に読み込み、グリッド表示でユーザーを表示します。
 */
@AndroidEntryPoint
class CustomLocationFragment : Hilt_CustomLocationFragment() {

    /**
     * ビューを作成します。
     *
     * 無限スクロールでユーザーリストを段階的に読み込み、グリッド表示でユーザーを表示します。
     *
     * @param inflater レイアウトインフレーター
     * @param container 親ビューグループ
     * @param savedInstanceState 保存されたインスタンス状態
     * @return Compose UIを含む ComposeView
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment has no arguments bundle, and getDouble returns
        // 0.0 for a missing key. The keys must match the ones written by newInstance.
        val latitude = requireArguments().getDouble("latitude")
        val longitude = requireArguments().getDouble("longitude")

        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment's own
            // lifecycle, so it is disposed when the view is destroyed even if the fragment is kept
            // on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    CustomLocationScreen(
                        latitude = latitude,
                        longitude = longitude
                    )
                }
            }
        }
    }

    /**
     * カスタムロケーション画面
     *
     * プルして更新できる、ユーザーリストを表示するグリッドを含みます。
     *
     * すべての状態を包含します：
     * - 無限スクロール：LazyPagingItems で段階的にユーザーリストを読み込み
     * - センシティブマスク：ユーザーが「センシティブユーザーを許可」に同意するまでマスク表示
     * - 同意ダイアログ：センシティブユーザーを許可する際の同意確認
     * - ナビゲーション：ユーザークリック時にプロフィール画面へ遷移
     *   またはロケーション検索画面へ遷移
     *
     * @param viewModel カスタムロケーションデータを管理する [CustomLocationViewModel]
     * @param maskViewModel センシティブデータマスク状態を管理する [LocationSensitiveMaskViewModel]
     * @param latitude グリッド中心の緯度
     * @param longitude グリッド中心の経度
     */
    @Composable
    internal fun CustomLocationScreen(
        viewModel: CustomLocationViewModel = viewModel(),
        maskViewModel: LocationSensitiveMaskViewModel = viewModel(),
        latitude: Double,
        longitude: Double,
    ) {
        // Runs on every recomposition of this screen, not only the first, so setLatLng gets the
        // same coordinates again each time the screen recomposes.
        viewModel.setLatLng(LatLng(latitude, longitude))

        val uiState by viewModel.uiState.collectAsState()
        val maskUiState by maskViewModel.uiState.collectAsState()
        // activityViewModels resolves the instance scoped to the hosting activity, so every
        // fragment in that activity sees the same ad-enabled flag.
        val advertisementBannerViewModel: AdvertisementBannerViewModel by activityViewModels()
        // Starts as false, so no bottom spacer or extra mask padding is applied until the flow
        // emits.
        val isAdEnabled by advertisementBannerViewModel.isEnabled.collectAsState(initial = false)
        val customLocations = viewModel.customLocations.collectAsLazyPagingItems()

        // Keyed on the flow object, so the collector restarts only if the view model exposes a
        // different flow instance. Each emission opens the location search with the current
        // centre, letting the search start from where this grid is.
        LaunchedEffect(viewModel.shouldOpenLocationSearch) {
            viewModel.shouldOpenLocationSearch.collect {
                findNavController().navigate(
                    R.id.action_customLocationFragment_to_enterLocationFragment,
                    bundleOf(
                        "latitude" to latitude,
                        "longitude" to longitude
                    )
                )
            }
        }

        // Each emitted item opens the profile viewer, using the item's publicKey as the navigation
        // argument.
        LaunchedEffect(viewModel.visit) {
            viewModel.visit.collect { user ->
                findNavController().navigate(
                    R.id.action_customLocationFragment_to_profileViewerFragment,
                    bundleOf("public_key" to user.customLocation.publicKey)
                )
            }
        }

        Surface {
            // The lambdas map UI events onto view-model calls. Retry and refresh go to the paging
            // items, and the three mask callbacks go to maskViewModel.
            CustomLocationContent(
                uiState = uiState,
                maskUiState = maskUiState,
                onRetry = { customLocations.retry() },
                hasBottomBar = isAdEnabled,
                customLocations = customLocations,
                onUserClick = { viewModel.onUserClick(it) },
                onSensitiveMaskClick = { maskViewModel.showAccept() },
                onAcceptDismiss = { maskViewModel.dismissAccept() },
                onAcceptConfirm = { maskViewModel.accept() },
            )
        }
    }

    /**
     * カスタムロケーション画面のメインコンテンツ
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun CustomLocationContent(
        uiState: CustomLocationUiState = CustomLocationUiState(),
        maskUiState: LocationSensitiveMaskUiState = LocationSensitiveMaskUiState(),
        onRetry: () -> Unit = {},
        hasBottomBar: Boolean = true,
        customLocations: LazyPagingItems<CustomLocation> =
            flowOf(PagingData.from(emptyList<CustomLocation>())).collectAsLazyPagingItems(),
        onUserClick: (CustomLocation) -> Unit = {},
        onSensitiveMaskClick: () -> Unit = {},
        onAcceptDismiss: () -> Unit = {},
        onAcceptConfirm: () -> Unit = {},
    ) {
        // Only the user's pull sets this to true. The first load and retries therefore never show
        // the pull indicator.
        var isRefreshing by remember { mutableStateOf(false) }

        val pullToRefreshState = rememberPullToRefreshState()
        LaunchedEffect(Unit) {
            // Uses the RemoteMediator refresh state when a mediator exists and falls back to the
            // source refresh otherwise. snapshotFlow only emits when the value changes. For
            // example, a pull sets isRefreshing to true, the state then goes Loading (the flag
            // stays true) and then NotLoading or Error, which clears it.
            snapshotFlow {
                customLocations.loadState.mediator?.refresh ?: customLocations.loadState.refresh
            }.collect { refresh ->
                if (refresh !is LoadState.Loading) {
                    // NotLoading and Error clear the indicator. Loading leaves isRefreshing
                    // as it is.
                    isRefreshing = false
                }
            }
        }

        // isRefreshing is set before refresh() so the indicator appears at once, without waiting
        // for the paging state to switch to Loading.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                isRefreshing = true
                customLocations.refresh()
            },
            modifier = Modifier.fillMaxSize(),
            state = pullToRefreshState,
            contentAlignment = Alignment.TopCenter,
        ) {
            // The grid state is remembered here, so the scroll position survives recompositions of
            // the content.
            CustomLocation(
                lazyGridState = rememberLazyGridState(),
                customLocations = customLocations,
                uiState = uiState,
                onUserClick = onUserClick,
                showBottomSpacer = hasBottomBar,
            )
        }

        // モザイク表示（センシティブ）
        if (maskUiState.showSensitiveMask) {
            // Emitted after the pull-to-refresh box, so it draws over the grid inside the
            // Surface's stacking layout. With the ad bar shown, the 72dp bottom padding keeps the
            // mask off the bar; otherwise the padding is 8dp.
            SensitiveMask(
                modifier = Modifier
                    .padding(bottom = if (hasBottomBar) 72.dp else 8.dp)
                    .fillMaxSize(),
                onClick = { onSensitiveMaskClick() }
            )
        }

        // 同意ダイアログ
        if (maskUiState.shouldShowAccept) {
            // The dialog shows while shouldShowAccept is true. Tapping outside it or pressing
            // Cancel calls onAcceptDismiss, and OK calls onAcceptConfirm. It reuses the same
            // description text as the mask.
            AlertDialog(
                onDismissRequest = { onAcceptDismiss() },
                confirmButton = { AcceptAdultContentButton(onAcceptConfirm) },
                dismissButton = { CancelButton(onAcceptDismiss) },
                text = { Text(text = stringResource(R.string.sensitive_description)) },
            )
        }
    }

    /**
     * ユーザーアイテムのグリッドを表示します。
     */
    @Composable
    internal fun CustomLocation(
        lazyGridState: LazyGridState,
        customLocations: LazyPagingItems<CustomLocation>,
        uiState: CustomLocationUiState,
        onUserClick: (CustomLocation) -> Unit,
        showBottomSpacer: Boolean,
    ) {
        // GRID_COUNT fixes three equal columns with 1dp gaps between cells and between rows.
        LazyVerticalGrid(
            columns = GridCells.Fixed(GRID_COUNT),
            modifier = Modifier.fillMaxSize(),
            state = lazyGridState,
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // A full-width item with no content. Spanning all GRID_COUNT columns keeps the first
            // user in the first column of its own row.
            item(
                key = "top_spacer",
                span = { GridItemSpan(GRID_COUNT) },
                contentType = "top_spacer"
            ) { }

            // Keys come from customLocation.id, so ids must be unique across loaded pages, because
            // a lazy grid rejects duplicate keys. For slots that are not loaded yet, itemKey falls
            // back to a key based on the index. Reading customLocations[index] is also what tells
            // Paging to load more data near the end of the list.
            items(
                count = customLocations.itemCount,
                key = customLocations.itemKey { it.customLocation.id },
                contentType = customLocations.itemContentType { "user" }
            ) { index ->
                val location = customLocations[index]
                // A null item is a placeholder slot that has not loaded yet. The placeholder keeps
                // the index positions of later items stable until the page arrives.
                if (location == null) {
                    LocationPlaceholderItem()
                } else {
                    CustomLocationItem(
                        uiState = uiState,
                        customLocation = location,
                        onItemClick = onUserClick,
                    )
                }
            }

            // isIdle is true only when no load is in progress and none has failed. The empty row
            // is therefore added only when a completed load returned zero users, not during the
            // first load or after an error.
            if (customLocations.itemCount == 0 &&
                customLocations.loadState.isIdle
            ) {
                item(
                    key = "empty",
                    span = { GridItemSpan(GRID_COUNT) },
                    contentType = "empty"
                ) { }
            }

            // Full-width trailing item added only when the ad bar is shown.
            if (showBottomSpacer) {
                item(
                    key = "bottom_spacer",
                    span = { GridItemSpan(GRID_COUNT) },
                    contentType = "bottom_spacer"
                ) { }
            }
        }
    }

    /**
     * Every tap on the mask area goes to a no-op clickable without a ripple, so taps never reach
     * the grid underneath. Only the button in the card calls onClick. From API 31 onward the mask
     * adds no background. On older versions the surface colour hides the grid behind it.
     */
    @Composable
    internal fun SensitiveMask(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        // マスク全体でタップを受け止め、下のグリッドへ通さない
        Box(
            modifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
                    .padding(16.dp)
            } else {
                // Android 12 未満では背景色で覆う
                modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(16.dp)
            }
        ) {
            // The card is centred inside the padded mask area, whatever the mask's size.
            Card(
                modifier = Modifier.align(Alignment.Center)
            ) {
                Column(
                    modifier = Modifier
                        .padding(24.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "㊙️",
                        style = MaterialTheme.typography.displayLarge,
                        modifier = Modifier.padding(bottom = 24.dp)
                    )
                    Text(
                        text = stringResource(R.string.sensitive_description),
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.padding(bottom = 24.dp)
                    )
                    // The same OK button as the dialog's confirm button. On the screen, onClick is
                    // wired to showAccept, so this opens the consent dialog rather than accepting
                    // directly.
                    AcceptAdultContentButton(onClick = onClick)
                }
            }
        }
    }

    /**
     * Preview for CustomLocationContent with bottom bar
     */
    @Preview(showBackground = true)
    @Composable
    private fun LocationContent_Preview() {
        // Feeds an empty PagingData, so the preview shows the pull-to-refresh box and grid with no
        // users; the mask and dialog stay hidden with the default states.
        AppTheme {
            CustomLocationContent(
                hasBottomBar = true,
                customLocations = flowOf(PagingData.from(emptyList<CustomLocation>())).collectAsLazyPagingItems()
            )
        }
    }

    /**
     * カスタムロケーションのユーザーアイテムを表示します。
     */
    @Composable
    internal fun CustomLocationItem(
        uiState: CustomLocationUiState,
        customLocation: CustomLocation,
        onItemClick: (CustomLocation) -> Unit = {},
    ) {
        // The arguments are positional, so their order must match Thumbnail's parameter order.
        // Each profile image is copied field by field into a new ProfileImage. The distance is
        // converted to Long, and the unit system is passed as its underlying value.
        Thumbnail(
            Modifier.clickable { onItemClick(customLocation) },
            customLocation.customLocation.thumbnail,
            customLocation.profileImages.map { image ->
                ProfileImage().apply {
                    publicKey = image.publicKey
                    imageNumber = image.imageNumber
                    isMask = image.isMask
                    fileName = image.fileName
                    updatedAt = image.updatedAt
                }
            },
            customLocation.customLocation.isBreedingFollower,
            customLocation.customLocation.isFavoriteFollower,
            customLocation.customLocation.loginDate,
            customLocation.customLocation.distance.toLong(),
            customLocation.customLocation.howlingType,
            uiState.unitSystem.value,
            uiState.isUserProtection,
        )
    }

    /**
     * 読み込み前のアイテムの代わりに表示します。
     */
    @Composable
    internal fun LocationPlaceholderItem() {
        // Fills the cell width while the item at this index is still loading.
        Spacer(modifier = Modifier.fillMaxSize())
    }

    /**
     * Preview for ScrollToTopButton
     */
    @Preview(showBackground = true)
    @Composable
    private fun ScrollToTopButton_Preview() {
        AppTheme {
        }
    }

    /**
     * Preview for SensitiveMask
     */
    @Preview(showBackground = true)
    @Composable
    private fun SensitiveMask_Preview() {
        // Shows the mask on its own inside a Surface with no-op callbacks.
        AppTheme {
            Surface {
                SensitiveMask()
            }
        }
    }

    companion object {
        /**
         * Used both for the column count and for the span of the full-width top, empty and bottom
         * items, so changing it keeps those rows spanning the whole grid.
         */
        private const val GRID_COUNT = 3

        /**
         * CustomLocationFragmentの新しいインスタンスを作成します。
         *
         * @param latitude グリッド表示の中心となる緯度
         * @param longitude グリッド表示の中心となる経度
         * @return 設定済みのCustomLocationFragment
         */
        fun newInstance(latitude: Double, longitude: Double): CustomLocationFragment {
            // Writes the same keys that onCreateView reads, so a fragment built here always has
            // both coordinates.
            return CustomLocationFragment().apply {
                arguments = bundleOf(
                    "latitude" to latitude,
                    "longitude" to longitude,
                )
            }
        }
    }
}

/**
 * Confirm label shared by the mask card and the consent dialog.
 */
@Composable
private fun AcceptAdultContentButton(onClick: () -> Unit) {
    TextButton(onClick) { Text(stringResource(R.string.ok)) }
}

/**
 * Dismiss label for the consent dialog.
 */
@Composable
private fun CancelButton(onClick: () -> Unit) {
    TextButton(onClick) { Text(stringResource(R.string.cancel)) }
}
