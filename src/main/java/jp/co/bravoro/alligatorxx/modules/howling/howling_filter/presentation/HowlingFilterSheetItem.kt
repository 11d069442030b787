/*
 * Renders a square, tappable grid cell labelled with the clear string; tapping it resets the
 * howling filter by passing HowlingType.NONE to the supplied callback.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

internal class HowlingFilterSheetItem(
    private val setFilter: (HowlingType) -> Unit,
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {

        // aspectRatio(1f) sets the cell's height equal to the width the grid gives it.
        Box(Modifier
            .aspectRatio(1f)
            .clickable {
                setFilter(HowlingType.NONE)
            }
            , contentAlignment = Alignment.TopStart
        ) {
            // This Center alignment overrides the Box's TopStart alignment for the label.
            Text(modifier = Modifier.align(Alignment.Center), text = stringResource(R.string.clear))
        }
    }
}
