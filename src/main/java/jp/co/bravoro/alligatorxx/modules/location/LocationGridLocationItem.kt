/*
 * Renders the location at a given index of a paged list, or a placeholder while that slot is still
 * null.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.database.location.Location

internal class LocationGridLocationItem(
    private val locations: LazyPagingItems<Location>,
    private val locationUiState: LocationUiState,
    private val onUserClick: (Location) -> Unit
) {
    @Composable
    operator fun invoke(index: Int) {
        // Reading LazyPagingItems by index also tells the pager which position is in view, which
        // can start loading nearby pages.
        val location = locations[index]
        if(location!=null){
            LocationItem(locationUiState,location,onUserClick)
        }else{
            LocationPlaceholderItem()
        }
    }
}
