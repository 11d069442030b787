/*
 * Renders one cell of a paged grid: it reads the entry at the given index and shows the spot, or a
 * placeholder while that entry is still null.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.location_spot.data.LocationSpot

@Composable
fun LazyGridItemScope.LocationSpotUserItem(
    index: Int,
    locationSpotUsers: LazyPagingItems<LocationSpot>,
    uiState: LocationSpotUiState,
    onUserClick: (LocationSpot) -> Unit
) {
    // Indexing LazyPagingItems also tells Paging which position is being displayed, and this can
    // trigger loading of further pages.
    val locationSpot = locationSpotUsers[index]
    if (locationSpot != null) {
        LocationSpotItem(uiState, locationSpot, onUserClick)
    } else LocationPlaceholderItem()
}
