/*
 * Previews ScrollToTopButton inside a Surface with the filled up-arrow icon, the localized
 * scroll-to-top string and an empty click handler, so only its appearance is shown.
 */
package jp.co.bravoro.alligatorxx.modules

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@PreviewModel
@Composable
private fun ScrollToTopButtonPreviews() {
    Surface {
        ScrollToTopButton(
            Icons.Filled.KeyboardArrowUp,
            stringResource(R.string.scroll_to_top),
            onClick = {}
        )
    }
}
