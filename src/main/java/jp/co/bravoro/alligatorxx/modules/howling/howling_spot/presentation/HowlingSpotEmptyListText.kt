/*
 * Shows the empty_text string resource as a single lazy list item, centered across the row and
 * padded on every side.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

internal object HowlingSpotEmptyListText {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // Full width is applied before the 16 dp padding, so centering works across the whole row
        // minus the padding rather than within the text's own width.
        val modifier: Modifier = Modifier.fillMaxWidth().padding(16.dp)
        val textAlign: TextAlign = TextAlign.Center
        Text(
            text = stringResource(R.string.empty_text),
            modifier = modifier,
            textAlign = textAlign,
        )
    }
}
