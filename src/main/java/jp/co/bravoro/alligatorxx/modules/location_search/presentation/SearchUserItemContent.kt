/*
 * Supplies the content for one user cell of the location search grid. It shows a placeholder or a
 * filled item, depending on what the paging list holds at the given index.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUser

internal class SearchUserItemContent(
    private val locationSearchUsers: LazyPagingItems<LocationSearchUser>,
    private val locationSearchUiState: LocationSearchUiState,
    private val onUserClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(
        lazyGridItemScope: LazyGridItemScope,
        index: Int,
    ) {
        // Indexing LazyPagingItems returns null for an item that is not loaded yet. It also
        // reports the access to paging, which can start loading further pages.
        when (
            val locationSearchUser = locationSearchUsers[index]
        ) {
            null -> {
                LocationPlaceholderItem()
            }

            else -> {
                LocationSearchItem(
                    locationSearchUiState,
                    locationSearchUser,
                    onUserClick,
                )
            }
        }
    }
}
