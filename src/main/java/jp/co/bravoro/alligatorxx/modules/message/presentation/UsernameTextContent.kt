/*
 * Shows the username from the UI state as a single tappable line that calls onUserClick.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

internal class UsernameTextContent(
    private val onUserClick: () -> Unit,
    private val uiState: MessageUiState
) {
    @Composable
    operator fun invoke() {
        val modifier: Modifier = Modifier
        // With both interactionSource and indication null, a tap runs the callback but draws no
        // ripple or pressed highlight.
        val clickableModifier: Modifier = modifier.clickable(
            interactionSource = null,
            indication = null,
            onClick = {
                onUserClick()
            }
        )
        // A name wider than the space is cut to one line ending in an ellipsis.
        Text(
            text = uiState.username,
            modifier = clickableModifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
