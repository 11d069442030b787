/*
 * Emits one segmented button for each album user type in a single-choice row. The button whose
 * type equals the UI state's selected tab is marked selected, and a click on any button is passed
 * to the tab callback.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import kotlin.enums.EnumEntries

internal class AlbumUserTypeButtons(
    private val albumUserTypes: EnumEntries<AlbumUserType>,
    private val albumUiState: AlbumUiState,
    private val onTabClick: (AlbumUserType) -> Unit,
) {
    @Composable
    operator fun SingleChoiceSegmentedButtonRowScope.invoke() {
        albumUserTypes.forEachIndexed { index, tab ->
            SegmentedButton(
                selected = tab == albumUiState.selectedTab,
                onClick = { onTabClick(tab) },
                shape = SegmentedButtonDefaults.itemShape(
                    index = index,
                    count = albumUserTypes.size
                ),
                icon = {},
                label = { AlbumUserTypeLabel(tab = tab)() }
            )
        }
    }
}
