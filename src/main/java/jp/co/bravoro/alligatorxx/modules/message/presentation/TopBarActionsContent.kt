/*
 * Builds the trailing actions of the message top bar: a call button, plus an overflow button that
 * opens a dropdown filled by DropdownMenuContent. One remembered MutableState holds whether the
 * menu is open. The overflow button sets it to true. Dismissing the menu sets it to false, and so
 * does each menu item through the companion's setMenuExpanded.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.material3.Icon
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal class TopBarActionsContent(
    private val uiState: MessageUiState,
    private val onCallOptionsClick: () -> Unit,
    private val onPhrasePickerClick: () -> Unit,
    private val onUserClick: () -> Unit,
    private val onTalkDeleteClick: () -> Unit
) {
    @Composable
    operator fun invoke(topBar: RowScope) {
        // A blocked talk shows no actions.
        if (uiState.isBlocked) {
            // Because this returns before remember, the menu flag exists only while the talk is
            // unblocked; if the talk becomes blocked, the flag is forgotten and starts as false
            // again.
            return
        }
        IconButton(
            onClick = {
                onCallOptionsClick()
            },
            content = { Icon(Icons.Default.Call, contentDescription = null) }
        )
        // remember keeps the flag across recompositions, so the menu stays open until something
        // sets it to false.
        val menuExpanded: MutableState<Boolean> = remember {
            mutableStateOf(false)
        }
        IconButton(
            onClick = {
                setMenuExpanded(menuExpanded, true)
            },
            content = { Icon(Icons.Default.MoreVert, contentDescription = null) }
        )
        // Reading the value during composition subscribes this composable, so any write to the
        // flag recomposes the menu.
        val expanded: Boolean = isMenuExpanded(menuExpanded)
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                setMenuExpanded(menuExpanded, false)
            }
        ) {
            DropdownMenuContent(onPhrasePickerClick, onUserClick, onTalkDeleteClick, menuExpanded)(this)
        }
    }

    companion object {
        private fun isMenuExpanded(
            menuExpanded: MutableState<Boolean>
        ): Boolean {
            return menuExpanded.value
        }

        /**
         * DropdownMenuContent calls this with false after each item's action.
         */
        internal fun setMenuExpanded(
            menuExpanded: MutableState<Boolean>,
            expanded: Boolean
        ) {
            menuExpanded.value = expanded
        }
    }
}
