/*
 * Draws one square grid cell for the howling type at a given index, wrapped in a tooltip box that
 * shows that type's tooltip. Tapping the cell selects the type and then clears the empty-message
 * flag. The cell's content is drawn by HowlingTypeContent from the type and the shared state.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

class HowlingTypeItem(
    private val howlingTypes: List<HowlingType>,
    private val setType: (HowlingType) -> Unit,
    private val setIsEmptyMessage: (Boolean) -> Unit,
    private val uiState: HowlingSettingUiState
) {
    @Composable
    @ExperimentalMaterial3Api
    operator fun LazyGridItemScope.invoke(index: Int) {
        // index must lie within howlingTypes; a value outside that range makes the list access
        // throw.
        val type = howlingTypes[index]

        // The tooltip state is remembered per cell, so each item keeps its own show and hide state
        // across recompositions.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
            tooltip = { HowlingTypeTooltip(type) },
            state = rememberTooltipState(),
            modifier = Modifier
                .aspectRatio(1f)
                .clickable {
                    // setType always comes before setIsEmptyMessage(false), so picking any type
                    // also resets that flag.
                    setType(type)
                    setIsEmptyMessage(false)
                }
        ) {
            HowlingTypeContent(type, uiState)
        }
    }
}
