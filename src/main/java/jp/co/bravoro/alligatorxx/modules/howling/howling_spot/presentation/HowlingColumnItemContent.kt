/*
 * Renders one row of a lazy list backed by paged howling spots, handing the shared UI state and
 * both callbacks on to HowlingItem.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpot

class HowlingColumnItemContent(
    private val howlingSpots: LazyPagingItems<HowlingSpot>,
    private val uiState: HowlingSpotUiState,
    private val onSelectHowling: (HowlingSpot) -> Unit,
    private val allowSensitive: (HowlingSpot) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reading LazyPagingItems by index also tells Paging which item was accessed, which can
        // trigger further loads. With placeholders enabled, a not-yet-loaded slot returns null and
        // draws nothing.
        val item = howlingSpots[index] ?: return
        // Items with howling type 0 are not rendered
        if (item.data.howlingType.type != 0) {
            HowlingItem(
                modifier = with(scope) { Modifier.animateItem() },
                state = uiState,
                spot = item,
                onSelectHowling = onSelectHowling,
                allowSensitive = allowSensitive,
            )
        }
    }
}
