/*
 * Draws a full-width, padded segmented button row holding the user-type buttons and writes its
 * measured height into a mutable int state owned by the caller. It builds an AlbumUserTypeButtons
 * from the same types, state and callback, then runs that object's extension invoke in the row's
 * scope.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import kotlin.enums.EnumEntries

internal class AlbumUserTypeStickyHeader(
    private val stickyHeaderHeight: MutableIntState,
    private val albumUserTypes: EnumEntries<AlbumUserType>,
    private val albumUiState: AlbumUiState,
    private val onTabClick: (AlbumUserType) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        SingleChoiceSegmentedButtonRow(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        16.dp,
                    ).onGloballyPositioned {
                        // Because it comes after padding, this reports the size inside the 16dp
                        // inset, so the stored height does not include the padding.
                        stickyHeaderHeight.intValue = it.size.height
                    },
        ) {
            with(
                AlbumUserTypeButtons(
                    albumUserTypes = albumUserTypes,
                    albumUiState = albumUiState,
                    onTabClick = onTabClick,
                ),
            ) {
                // The labelled this supplies the row scope as the extension receiver, while the
                // with block makes the buttons object the dispatch receiver.
                this@SingleChoiceSegmentedButtonRow.invoke()
            }
        }
    }
}
