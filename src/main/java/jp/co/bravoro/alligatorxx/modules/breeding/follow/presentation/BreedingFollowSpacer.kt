package jp.co.bravoro.alligatorxx.modules.breeding.follow.presentation

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Fixed 76dp blank grid item whose height never depends on content.
 */
@Composable
internal fun LazyGridItemScope.BreedingFollowSpacer() {
    Spacer(modifier = Modifier.height(76.dp))
}
