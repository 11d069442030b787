/*
 * Draws the location search results inside a pull-to-refresh box: a full-size Box, blurred or
 * clear, that holds the user grid and a scroll-to-top button. One grid state, remembered from the
 * paging items, is shared by the load effect, the grid and the button, so all three act on the
 * same scroll position. A pending refresh flag lives in this composition, and the load effect
 * reads and writes it through two lambdas.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import jp.co.bravoro.alligatorxx.extensions.rememberLazyGridState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.location.LocationSensitiveMaskUiState
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUser

internal class PullToRefreshBoxContent(
    private val locationSensitiveMaskUiState: LocationSensitiveMaskUiState,
    private val locationSearchUsers: LazyPagingItems<LocationSearchUser>,
    private val uiState: LocationSearchUiState,
    private val onUserClick: (String) -> Unit,
    private val advertisementEnabled: Boolean,
    private val topAppBarScrollBehavior: TopAppBarScrollBehavior,
    private val searchBarHeightDelegate: MutableIntState,
) {
    @Composable
    operator fun invoke(
        pullToRefreshBox: BoxScope,
    ) {
        Box(
            modifier = Modifier
                .blur(
                    radius =
                        if (locationSensitiveMaskUiState.showSensitiveMask) {
                            16.dp
                        } else {
                            0.dp
                        },
                ).fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            val lazyGridState =
                locationSearchUsers.rememberLazyGridState(
                )
            // The flag survives recomposition. The effect reads its current value through the
            // getter lambda rather than a copy captured at launch.
            var pendingRefreshSignal by remember { mutableStateOf(false) }
            // Keyed on loadState, so each change in the paging load state cancels the running
            // effect and starts a new LocationSearchLoadEffect.
            LaunchedEffect(
                key1 = locationSearchUsers.loadState,
                block = LocationSearchLoadEffect(
                    locationSearchUsers = locationSearchUsers,
                    lazyGridState = lazyGridState,
                    pendingRefreshSignalDelegate = { pendingRefreshSignal },
                    updatePendingRefreshSignal = {
                        pendingRefreshSignal = it
                    },
                ),
            )
            // The search bar height is read as an Int here, so a change in the delegate recomposes
            // this content with the new height.
            LocationSearchItems(
                searchBarHeightDelegate.intValue,
                uiState,
                lazyGridState,
                locationSearchUsers,
                onUserClick,
                advertisementEnabled,
                topAppBarScrollBehavior,
            )
            ScrollToTopButton(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        bottom = if (advertisementEnabled) {
                            72.dp
                        } else {
                            8.dp
                        },
                    ),
                lazyGridState,
            )
        }
    }
}
