/*
 * Supplies a grid item that reserves vertical space equal to the search bar height plus a fixed
 * margin.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

internal class SearchBarSpacerItem(
    private val searchBarHeight: Int,
) {
    // searchBarHeight is in pixels; the spacer keeps the first row clear of the search bar
    @Composable
    operator fun invoke(
        lazyGridItemScope: LazyGridItemScope,
    ) {
        Spacer(
            modifier = Modifier
                .height(
                    with(
                        receiver = LocalDensity.current,
                        block = { searchBarHeight.toDp() },
                    ) + 8.dp,
                ),
        )
    }
}
