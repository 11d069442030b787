/*
 * Renders one paged howling by its index as a lazy list item, passing the shared UI state and the
 * select and sensitive callbacks to HowlingItem.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling

class HowlingColumnHowlingItems(
    private val howlings: LazyPagingItems<Howling>,
    private val uiState: HowlingUiState,
    private val onSelectHowling: (Howling) -> Unit,
    private val allowSensitive: (Howling) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Reading LazyPagingItems by index also signals Paging to load nearby pages; a slot whose
        // item is not loaded yet comes back null and renders nothing.
        val howling = howlings[index] ?: return
        // Type 0 entries are not rendered
        if (howling.data.howlingType.type != 0) {
            HowlingItem(
                with(scope) { Modifier.animateItem() },
                uiState,
                howling,
                onSelectHowling,
                allowSensitive
            )
        }
    }
}
