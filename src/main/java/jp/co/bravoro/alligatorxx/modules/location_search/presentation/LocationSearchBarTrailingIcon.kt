/*
 * Draws the close button at the end of the search bar from the current UI state, and picks one of
 * two click behaviours by whether the text is empty.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

// Clears the text while there is some; once it is empty, the same button also collapses the bar.
internal class LocationSearchBarTrailingIcon(
    private val uiState: LocationSearchUiState,
    private val clearEditText: () -> Unit,
    private val onCollapse: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The two conditions exclude each other, so at most one button shows, and when the bar is
        // not expanded neither matches and nothing is drawn.
        if (uiState.editText != "" && uiState.isExpand) {
            IconButton(onClick = clearEditText) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        }

        if (uiState.editText == "" && uiState.isExpand) {
            // The text is already empty here, but it is cleared again before the bar collapses.
            IconButton(onClick = {
                clearEditText()
                onCollapse()
            }) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        }
    }
}
