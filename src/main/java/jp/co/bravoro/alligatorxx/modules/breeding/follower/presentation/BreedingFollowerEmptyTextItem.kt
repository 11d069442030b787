/*
 * Renders a full-width, centred placeholder text from the empty_text string resource, padded 16dp
 * on every side. It is built as a grid cell: the invoke operator extends LazyGridItemScope, so it
 * can only be called where such a scope is in reach.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

object BreedingFollowerEmptyTextItem {
    @Composable
    operator
    fun LazyGridItemScope.invoke() {
        Text(
            text = stringResource(R.string.empty_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            textAlign = TextAlign.Center
        )
    }
}
