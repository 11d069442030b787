/*
 * Shows the profile's username on a single line, cutting overflowing text with an ellipsis.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun UserProfileTitle(userProfileUiState: UserProfileUiState) {
    Text(
        userProfileUiState.userProfile.username,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
