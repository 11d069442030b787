/*
 * Emits an empty block 76dp tall as a lazy grid cell, adding vertical space only. Like the
 * empty-text item, it needs a LazyGridItemScope receiver.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object BreedingFollowerSpacerItem {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        Spacer(modifier = Modifier.height(76.dp))
    }
}
