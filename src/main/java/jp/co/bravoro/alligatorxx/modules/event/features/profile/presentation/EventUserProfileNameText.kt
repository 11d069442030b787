/*
 * Shows the profiled user's name on exactly one line, cut off with an ellipsis when too long, as a
 * composable object built from EventUserProfileUiState.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal class EventUserProfileNameText(
    private val state: EventUserProfileUiState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = state.userProfile.username,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
