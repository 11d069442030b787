/*
 * Supplies the top bar's overflow action: an icon button whose click toggles the shared expanded
 * state, with the icon and its dropdown drawn inside the button.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun RowScope.TopBarActions(
    onClearClick: () -> Unit,
    moreMenuExpanded: MutableState<Boolean>,
) {
    IconButton(
        onClick = {
            moreMenuExpanded.value = !moreMenuExpanded.value
        },
        content = {
            MoreMenuIcon(onClearClick, moreMenuExpanded)
        },
    )
}
