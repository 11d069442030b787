/*
 * Fills an open dropdown menu with three items, for phrases, the profile and deleting the talk,
 * and wires each to its own callback. The expanded flag is the same MutableState that
 * TopBarActionsContent remembers and reads. Writing false to it through the companion's
 * setMenuExpanded helper closes the menu on the next recomposition.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import jp.co.bravoro.alligatorxx.R
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ShortText
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The caller owns menuExpanded; this class only sets it to false.
 */
internal class DropdownMenuContent(
    private val onPhrasePickerClick: () -> Unit,
    private val onUserClick: () -> Unit,
    private val onTalkDeleteClick: () -> Unit,
    private val menuExpanded: MutableState<Boolean>
) {
    /**
     * Labels come from string resources, so they follow the device locale.
     */
    @Composable
    operator fun invoke(dropdownMenu: ColumnScope) {
        // Each item runs its action and then closes the menu.
        DropdownMenuItem(
            text = { Text(stringResource(R.string.message_menu_phrase)) },
            onClick = {
                onPhrasePickerClick()
                TopBarActionsContent.setMenuExpanded(
                    menuExpanded,
                    false
                )
            },
            leadingIcon = { Icon(Icons.Default.ShortText, contentDescription = null) }
        )
        DropdownMenuItem(
            text = { Text(stringResource(R.string.profile)) },
            onClick = {
                onUserClick()
                TopBarActionsContent.setMenuExpanded(
                    menuExpanded,
                    false
                )
            },
            leadingIcon = { Icon(Icons.Default.Person, contentDescription = null) }
        )
        // This item deletes nothing itself; it only calls onTalkDeleteClick and then closes the
        // menu.
        DropdownMenuItem(
            text = { Text(stringResource(R.string.message_menu_delete_talk)) },
            onClick = {
                onTalkDeleteClick()
                TopBarActionsContent.setMenuExpanded(
                    menuExpanded,
                    false
                )
            },
            leadingIcon = { Icon(Icons.Default.Delete, contentDescription = null) }
        )
    }
}
