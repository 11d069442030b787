/*
 * Draws a settings screen with a master filter switch, a keyword switch with a tappable keyword
 * chip, and a sort switch with a chip showing the current sort. BreedingFilterScreen reads the
 * view model's state and decides which keyword, sort or feature-lock dialog to show. It then hands
 * the state and view-model method references to BreedingFilterContent, which holds no state of its
 * own. A tap calls a callback, the view model publishes new state, and the screen recomposes from
 * it.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.filter.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.list_filter.FeatureLockDialog
import jp.co.bravoro.alligatorxx.modules.list_filter.FilterKeywordModal
import jp.co.bravoro.alligatorxx.modules.list_filter.FilterSortModal
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun BreedingFilterScreen(model: BreedingFilterViewModel = hiltViewModel()) {
    // Because collectAsState is called without an initial value, uiState is a StateFlow. Each
    // value it emits recomposes this function, so the three flags below are checked again on every
    // change.
    val uiState by model.uiState.collectAsState()

    // The keyword modal stays in composition only while showInputKeyword is true. It edits the
    // keyword through setKeyword, and it leaves once the emitted state has the flag false.
    if (uiState.showInputKeyword) {
        FilterKeywordModal(
            value = uiState.keyword,
            setValue = model::setKeyword,
            onDismiss = model::hideInputKeyword,
        )
    }
    // Follows the same pattern as the keyword modal, but reads sort and writes it back through
    // setSort.
    if (uiState.showInputSort) {
        FilterSortModal(
            value = uiState.sort,
            setValue = model::setSort,
            onDismiss = model::hideInputSort,
        )
    }
    // The lock dialog receives the user's current attributeLevel together with a fixed unlockLevel
    // of 10.
    if (uiState.showFeatureLock) {
        FeatureLockDialog(
            attributeLevel = uiState.attributeLevel,
            unlockLevel = 10,
            onDismiss = model::hideFeatureLock,
        )
    }

    Surface {
        // Only plain values and callbacks are passed down, so the content can be previewed without
        // a view model.
        BreedingFilterContent(
            uiState = uiState,
            setEnabled = model::setEnabled,
            showInputKeyword = model::showInputKeyword,
            setKeywordEnabled = model::setKeywordEnabled,
            showInputSort = model::showInputSort,
            setSortEnabled = model::setSortEnabled,
        )
    }
}

@Composable
fun BreedingFilterContent(
    uiState: BreedingFilterUiState,
    setEnabled: (Boolean) -> Unit,
    showInputKeyword: () -> Unit,
    setKeywordEnabled: (Boolean) -> Unit,
    showInputSort: () -> Unit,
    setSortEnabled: (Boolean) -> Unit,
) {
    // The focus manager is read here so the tap handler below can clear focus from whatever field
    // holds it.
    val focus = LocalFocusManager.current

    // With the key Unit, the tap detector is installed once and is not restarted on recomposition.
    // A tap anywhere on empty space clears focus, and verticalScroll lets the rows scroll when
    // they overflow.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .pointerInput(Unit) { detectTapGestures(onTap = { focus.clearFocus() }) }
    ) {
        // フィルタ有効化設定
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { setEnabled(!uiState.isFilterEnabled) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // onCheckedChange ignores the value it is given and inverts the state instead, so the
            // checkbox and the row click act the same. For example, isFilterEnabled false leads to
            // setEnabled(true).
            Checkbox(
                checked = uiState.isFilterEnabled,
                onCheckedChange = { setEnabled(!uiState.isFilterEnabled) },
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            Text(
                text = stringResource(id = R.string.title_filter_reference),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
            )
        }

        // キーワード
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { setKeywordEnabled(!uiState.isKeywordEnabled) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This row and the one below both use weight(1f), so they split the width evenly: the
            // checkbox and label take the left half and the chip takes the right half.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.weight(1f),
            ) {
                // While the master filter is off, this checkbox is greyed out and ignores taps.
                // The surrounding row's clickable does not check isFilterEnabled.
                Checkbox(
                    checked = uiState.isKeywordEnabled,
                    onCheckedChange = { setKeywordEnabled(!uiState.isKeywordEnabled) },
                    modifier = Modifier.align(Alignment.CenterVertically),
                    enabled = uiState.isFilterEnabled
                )
                Text(
                    text = stringResource(id = R.string.filter_setting_enable_keyword_label),
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
            }
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.weight(1f),
            ) {
                // The chip's clickable sits inside the row's clickable, and the innermost one
                // takes the tap. Tapping the chip therefore opens the keyword modal and does not
                // toggle isKeywordEnabled.
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.LightGray.copy(alpha = 0.32f))
                        .clickable(onClick = showInputKeyword),
                ) {
                    // Shows the stored keyword exactly as it is in the state.
                    Text(
                        text = uiState.keyword,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        textAlign = TextAlign.Start,
                    )
                }
            }

        }

        // 並び替え
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { setSortEnabled(!uiState.isSortEnabled) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // This works like the keyword checkbox: it toggles from the current state and is
            // disabled while the master filter is off.
            Checkbox(
                checked = uiState.isSortEnabled,
                onCheckedChange = { setSortEnabled(!uiState.isSortEnabled)  },
                modifier = Modifier.align(Alignment.CenterVertically),
                enabled = uiState.isFilterEnabled
            )
            // weight(1f) lets the label fill the remaining width, which pushes the sort chip to
            // the row's end.
            Text(
                text = stringResource(id = R.string.sort_label),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(8.dp),
            ) {
                // As with the keyword chip, this inner clickable opens the sort modal instead of
                // toggling isSortEnabled.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.LightGray.copy(alpha = 0.32f))
                        .clickable(onClick = showInputSort),
                ) {
                    // The label text is looked up from the string resource id carried by the
                    // current sort value.
                    Text(
                        text = stringResource(id = uiState.sort.labelId),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        textAlign = TextAlign.Start,
                    )
                }
            }
        }
    }
}

/**
 * The preview renders a default BreedingFilterUiState with no-op callbacks, so taps in it change
 * nothing.
 */
@Preview
@Composable
private fun BreedingFilterContent_Preview() {
    AppTheme {
        BreedingFilterContent(
            uiState = BreedingFilterUiState(),
            setEnabled = {},
            showInputKeyword = {},
            setKeywordEnabled = {},
            showInputSort = {},
            setSortEnabled = {},
        )
    }
}
