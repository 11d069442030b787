package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation.HowlingMaskUiState
import jp.co.bravoro.alligatorxx.modules.location.EventBanner
import jp.co.bravoro.alligatorxx.modules.location.LocationBanner
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation.InductionPremium

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HowlingContent(
    uiState: HowlingUiState,
    howlings: LazyPagingItems<Howling>,
    onRefresh: () -> Unit = {},
    onSelectHowling: (Howling) -> Unit = {},
    allowSensitive: (Howling) -> Unit,
    locationBanner: LocationBanner,
    locationBannerShow: (LocationBanner) -> Unit,
    locationBannerClick: (LocationBanner) -> Unit,
    locationBannerCloseClick: (LocationBanner) -> Unit,
    showInductionPremium: Boolean,
    onInductionPremiumClose: () -> Unit,
    locationBannerCloseConfirm:LocationBanner?,
    onCloseLocationBanner: (LocationBanner) -> Unit,
    onDismissLocationBannerCloseConfirm: () -> Unit,
    eventBanners: List<EventBanner>,
    onEventBannerClick: (EventBanner) -> Unit,
    advertisementEnabled: Boolean,
    maskUiState: HowlingMaskUiState,
    onSensitiveMaskClick: () -> Unit,
    onDismissConfirm: () -> Unit,
    onAcceptHowling: () -> Unit,
) {
    // リフレッシュ状態管理
    var isRefreshing by remember { mutableStateOf(false) }
    var pullState = rememberPullToRefreshState()

    // ページングデータの更新監視
    LaunchedEffect(Unit) {
        // The indicator clears once the refresh finishes or fails, so an error does not leave the
        // spinner running; a Loading state leaves it as it is.
        snapshotFlow { howlings.loadState.refresh }
            .collect { loadState ->
                if (loadState is LoadState.NotLoading ||
                    loadState is LoadState.Error
                ) {
                    isRefreshing = false
                }
            }
    }
    // Shadows the parameter so a pull raises the indicator before the caller starts work. Keyed on
    // onRefresh so a new callback gets a new wrapper.
    val onRefresh = remember(onRefresh) {
        {
            isRefreshing = true
            onRefresh()
        }
    }
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        state = pullState,
        contentAlignment = Alignment.TopCenter
    ) {
        // One list state is shared by the column and the scroll-to-top button, so the button
        // scrolls the list shown here.
        val listState = rememberLazyListState(howlings)
        Box(
            modifier = Modifier
                .blur(
                    if (maskUiState.isHowlingMaskVisible) 16.dp else 0.dp
                )
                .fillMaxSize()
        ) {
            HowlingColumn(
                uiState = uiState,
                howlings = howlings,
                onSelectHowling = onSelectHowling,
                allowSensitive = allowSensitive,
                listState = listState,
                locationBanner = locationBanner,
                locationBannerShow = locationBannerShow,
                locationBannerClick = locationBannerClick,
                locationBannerCloseClick = locationBannerCloseClick,
                eventBanners = eventBanners,
                eventBannerClick = onEventBannerClick,
                advertisementEnabled = advertisementEnabled
            )
            // Declared after the column so it is drawn above the list.
            ScrollToTopButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
                listState = listState
            )
        }
    }

    // Placed after PullToRefreshBox so the mask is drawn over the list blurred by 16dp above. It
    // keeps the same bottom inset as the scroll-to-top button: 72dp with advertisement, 8dp
    // without.
    if (maskUiState.isHowlingMaskVisible) {
        SensitiveMask(
            modifier = Modifier
                .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp)
                .fillMaxSize(),
            onClick = onSensitiveMaskClick
        )
    }

    // Both buttons report back through callbacks; whether the dialog shows depends only on
    // maskUiState.
    if (maskUiState.isConfirmVisible) {
        AlertDialog(
            onDismissRequest = onDismissConfirm,
            confirmButton = {
                TextButton(onClick = onAcceptHowling) {
                    Text("表示")
                }
            },
            dismissButton = {
                TextButton(onClick = onDismissConfirm) {
                    Text("キャンセル")
                }
            },
            text = { Text("センシティブな雄叫びが含まれています。表示しますか?") }
        )
    }

    if(showInductionPremium){
        InductionPremium(
            onDismiss = onInductionPremiumClose
        )
    }

    // The dialog stays up while a banner is pending and only leaves once the caller clears it.
    if(locationBannerCloseConfirm!=null){
    AlertDialog(
        onDismissRequest = onDismissLocationBannerCloseConfirm,
        confirmButton = {
            val onConfirm = remember(onCloseLocationBanner,
                locationBannerCloseConfirm,onDismissLocationBannerCloseConfirm ) {
                {
                        // Closes the banner before dismissing the dialog. Keying remember on
                        // locationBannerCloseConfirm keeps the wrapper tied to the banner shown in
                        // this dialog.
                        onCloseLocationBanner(locationBannerCloseConfirm)
                        onDismissLocationBannerCloseConfirm()
                    }
            }
            TextButton(onClick = onConfirm) {
                Text("はい")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissLocationBannerCloseConfirm) {
                Text("いいえ")
            }
        },
        text = { Text("このパーティへの参加を終了しますか?") }
    )
}
}
