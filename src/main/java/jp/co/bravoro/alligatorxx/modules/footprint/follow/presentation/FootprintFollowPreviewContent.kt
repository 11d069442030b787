/*
 * Renders the follow screen content for previews from supplied paging items, with fixed state,
 * four no-op callbacks and a false final flag.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.presentation

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollow
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

@Suppress("TestFunctionName")
internal class FootprintFollowPreviewContent(
    private val follows: LazyPagingItems<FootprintFollow>,
) {
    @Composable
    operator fun invoke() {
        FootprintFollowContent(
            FootprintFollowUiState(unitSystem = UnitSystem.METRIC, isUserProtection = false),
            follows,
            {},
            {},
            {},
            {},
            false,
        )
    }
}
