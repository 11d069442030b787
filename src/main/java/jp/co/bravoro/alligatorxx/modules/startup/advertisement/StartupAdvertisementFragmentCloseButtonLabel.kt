/*
 * Builds the close button's text from the UI state: a countdown label while countDown is positive,
 * otherwise the plain close label.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

class StartupAdvertisementFragmentCloseButtonLabel(
    private val uiState: StartupAdvertisementUiState
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope
    ) {
        // Shows the remaining count while the close button is still counting down
        val text = if (uiState.countDown > 0) {
            // For example, a countDown of 3 formats close_with_count with 3, while 0 or a negative
            // value falls through to the plain close string.
            stringResource(
                R.string.close_with_count,
                uiState.countDown
            )
        } else {
            stringResource(R.string.close)
        }
        Text(
            text = text
        )
    }
}
