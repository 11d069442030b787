package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * menuExpanded is the same state that TopBarActionsContent opens, so setting it false here hides
 * the whole dropdown.
 */
internal class DropdownMenuContent(
    private val onPhrasePickerClick: () -> Unit,
    private val onUserClick: () -> Unit,
    private val onTalkDeleteClick: () -> Unit,
    private val menuExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(dropdownMenu: ColumnScope) {
        // Each item runs its action and then closes the menu.
        DropdownMenuItem(
            text = `ComposableSingletons$MessageScreenKt`.lambda_4,
            onClick = {
                onPhrasePickerClick()
                TopBarActionsContent.setMenuExpanded(
                    menuExpanded,
                    false
                )
            },
            leadingIcon = `ComposableSingletons$MessageScreenKt`.lambda_5
        )
        // The action runs before the menu closes, so if it throws, the menu stays open.
        DropdownMenuItem(
            text = `ComposableSingletons$MessageScreenKt`.lambda_6,
            onClick = {
                onUserClick()
                TopBarActionsContent.setMenuExpanded(
                    menuExpanded,
                    false
                )
            },
            leadingIcon = `ComposableSingletons$MessageScreenKt`.lambda_7
        )
        DropdownMenuItem(
            text = `ComposableSingletons$MessageScreenKt`.lambda_8,
            onClick = {
                onTalkDeleteClick()
                TopBarActionsContent.setMenuExpanded(
                    menuExpanded,
                    false
                )
            },
            leadingIcon = `ComposableSingletons$MessageScreenKt`.lambda_9
        )
    }
}
