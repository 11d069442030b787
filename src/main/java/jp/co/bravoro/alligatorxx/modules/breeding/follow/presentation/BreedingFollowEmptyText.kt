package jp.co.bravoro.alligatorxx.modules.breeding.follow.presentation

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

/**
 * Extension on LazyGridItemScope, so it can only be placed as a grid item. The text spans the full
 * cell width and is centered, with 16dp padding.
 */
@Composable
internal fun LazyGridItemScope.BreedingFollowEmptyText() {
    Text(
        text = stringResource(R.string.empty_text),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        textAlign = TextAlign.Center
    )
}
