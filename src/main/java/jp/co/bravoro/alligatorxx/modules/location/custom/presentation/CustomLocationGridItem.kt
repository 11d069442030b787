/*
 * Renders one cell of the paged location grid. It looks up the item at the given index and hands
 * drawing to the fragment's item composable, or to its placeholder composable when nothing is
 * loaded there yet.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocation

internal class CustomLocationGridItem(
    private val customLocations: LazyPagingItems<CustomLocation>,
    private val fragment: CustomLocationFragment,
    private val uiState: CustomLocationUiState,
    private val onUserClick: (CustomLocation) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Indexing LazyPagingItems returns null for a position that is not loaded yet, and it also
        // tells Paging to load around that index.
        val location = customLocations[index]
        // Items that are not loaded yet are shown as placeholders
        if (location != null) {
            fragment.CustomLocationItem(uiState, location, onUserClick)
        } else {
            fragment.LocationPlaceholderItem()
        }
    }
}
