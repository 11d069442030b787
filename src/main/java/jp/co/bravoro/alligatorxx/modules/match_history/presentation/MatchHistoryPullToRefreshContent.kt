/*
 * Shows the paged match-history list in a full-size box that is blurred by 16 dp when the UI state
 * asks for a sensitive mask. A scroll-to-top button floats over the list, and an advertisement
 * banner is added only when ads are enabled. One list state is shared by the list and the button.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistory

@Composable
internal fun MatchHistoryPullToRefreshContent(
    matchHistories: LazyPagingItems<MatchHistory>,
    uiState: MatchHistoryUiState,
    onClick: (String) -> Unit,
    advertisementEnabled: Boolean,
    onYesClick: (MatchHistory) -> Unit,
    onNoClick: (MatchHistory) -> Unit
) {
    // The list and the scroll-to-top button share this state, so the button scrolls the same list
    // the user sees.
    val state = matchHistories.rememberLazyListState()

    // Later children draw on top of earlier ones, so the button and the banner overlay the list.
    Box(
        modifier = Modifier
            .blur(if (uiState.isSensitiveMask) 16.dp else 0.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        MatchHistories(
            matchHistories = matchHistories,
            lazyListState = state,
            uiState = uiState,
            onClick = onClick,
            showAdvertisement = advertisementEnabled,
            onYesClick = onYesClick,
            onNoClick = onNoClick
        )
        ScrollToTopButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
            scrollableState = state
        )
        if (advertisementEnabled) {
            AdvertisementBanner(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}
