/*
 * Renders the favorites filter settings screen: FavoriteFilterScreen collects state from a
 * Hilt-provided FavoriteFilterViewModel and passes its values, plus callbacks, into the stateless
 * FavoriteFilterContent. User taps go back as view-model calls, and the updated state that is
 * collected triggers recomposition. Three flags in the state decide whether the keyword modal, the
 * sort modal and the feature-lock dialog are composed above the main surface. Each dismiss
 * callback calls the matching hide method. A master checkbox gates the keyword and sort
 * checkboxes.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.filter.presentation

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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.list_filter.FeatureLockDialog
import jp.co.bravoro.alligatorxx.modules.list_filter.FilterKeywordModal
import jp.co.bravoro.alligatorxx.modules.list_filter.FilterSortModal
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Stateful entry point; the default argument obtains the view model through Hilt, so callers
 * normally pass nothing, while tests can pass their own instance.
 */
@Composable
fun FavoriteFilterScreen(
    model: FavoriteFilterViewModel = hiltViewModel()
) {
    // Observe UI state
    val uiState by model.uiState.collectAsState()

    // Keyword input modal
    if (uiState.showInputKeyword) {
        // The modal shows the current keyword and writes each new value straight to the view
        // model; it stays composed only while showInputKeyword is true, so closing it depends on
        // hideInputKeyword changing that flag.
        FilterKeywordModal(
            value = uiState.keyword,
            setValue = { newKeyword -> model.setKeyword(newKeyword) },
            onDismiss = { model.hideInputKeyword() }
        )
    }

    // Sort selection modal
    if (uiState.showInputSort) {
        // Same pattern for the sort choice: the modal shows uiState.sort and reports a new
        // selection through setSort.
        FilterSortModal(
            value = uiState.sort,
            setValue = { newSort -> model.setSort(newSort) },
            onDismiss = { model.hideInputSort() }
        )
    }

    // Feature lock dialog
    if (uiState.showFeatureLock) {
        // The unlock level is passed as a fixed literal, while attributeLevel comes from the
        // current state.
        FeatureLockDialog(
            attributeLevel = uiState.attributeLevel,
            unlockLevel = 10,
            onDismiss = { model.hideFeatureLock() }
        )
    }

    // Main content
    Surface {
        // Content receives only plain values and lambdas, never the view model, so it can be
        // composed without Hilt.
        FavoriteFilterContent(
            uiState = uiState,
            setEnabled = { enabled ->
                model.setEnabled(enabled)
            },
            showInputKeyword = { model.showInputKeyword() },
            setKeywordEnabled = { enabled ->
                model.setKeywordEnabled(enabled)
            },
            showInputSort = { model.showInputSort() },
            setSortEnabled = { enabled ->
                model.setSortEnabled(enabled)
            }
        )
    }
}

/**
 * Each toggle computes its new value as the negation of the current state field and hands it to a
 * callback; nothing changes on screen until the caller supplies updated state.
 */
@Composable
fun FavoriteFilterContent(
    uiState: FavoriteFilterUiState,
    setEnabled: (Boolean) -> Unit,
    showInputKeyword: () -> Unit,
    setKeywordEnabled: (Boolean) -> Unit,
    showInputSort: () -> Unit,
    setSortEnabled: (Boolean) -> Unit,
) {
    // Captured so that the tap handler below can clear focus, for example to hide an open
    // keyboard.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .pointerInput(Unit) {
                // pointerInput keyed on Unit keeps one gesture handler for the composable's
                // lifetime instead of restarting it on recomposition; taps on the column's
                // background clear focus.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            },
    ) {
        // The whole row is clickable, so tapping the label also toggles the filter; both the row
        // and the checkbox send !isFilterEnabled.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { setEnabled(!uiState.isFilterEnabled) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // onCheckedChange ignores its argument and negates the state instead, which gives the
            // same value, because a checkbox's new value is the opposite of checked.
            Checkbox(
                checked = uiState.isFilterEnabled,
                onCheckedChange = { setEnabled(!uiState.isFilterEnabled) },
                modifier = Modifier.align(alignment = Alignment.CenterVertically)
            )
            Text(
                text = stringResource(R.string.title_filter_reference),
                modifier = Modifier
                    .weight(1f)
                    .align(alignment = Alignment.CenterVertically)
            )
        }

        // Keyword row: the left half toggles the keyword flag and the right half opens the keyword
        // modal.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { setKeywordEnabled(!uiState.isKeywordEnabled) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both inner rows carry weight(1f), so they split the width equally; for example, a
            // 360dp row gives each half 180dp, whatever the keyword's length.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Disabled while the master filter is off, so its checked state stays visible but
                // cannot be changed through the checkbox itself.
                Checkbox(
                    checked = uiState.isKeywordEnabled,
                    onCheckedChange = { setKeywordEnabled(!uiState.isKeywordEnabled) },
                    modifier = Modifier.align(alignment = Alignment.CenterVertically),
                    enabled = uiState.isFilterEnabled
                )
                Text(
                    text = stringResource(R.string.filter_setting_enable_keyword_label),
                    modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                )
            }
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Tapping this chip calls showInputKeyword; the modal in FavoriteFilterScreen
                // appears once the state flag comes back true, and the chip's own clickable
                // handles the tap instead of the surrounding row.
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.LightGray.copy(alpha = 0.32f))
                        .clickable { showInputKeyword() },
                    contentAlignment = Alignment.TopStart
                ) {
                    // An empty keyword leaves a chip made only of its padding.
                    Text(
                        text = uiState.keyword,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        textAlign = TextAlign.Start
                    )
                }

            }
        }

        // SpaceBetween plus a weighted label keeps the checkbox at the start and pushes the sort
        // chip to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { setSortEnabled(!uiState.isSortEnabled) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Gated by isFilterEnabled in the same way as the keyword checkbox.
            Checkbox(
                checked = uiState.isSortEnabled,
                onCheckedChange = { setSortEnabled(!uiState.isSortEnabled) },
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                enabled = uiState.isFilterEnabled
            )
            Text(
                text = stringResource(R.string.sort_label),
                modifier = Modifier
                    .weight(1f)
                    .align(alignment = Alignment.CenterVertically)
            )
            Row(
                modifier = Modifier.padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Tapping this chip calls showInputSort, which leads to FilterSortModal being
                // composed once the state reflects it.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.LightGray.copy(alpha = 0.32f))
                        .clickable { showInputSort() },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The sort value carries a string resource id, so the chip shows the localized
                    // label of the current choice.
                    Text(
                        text = stringResource(uiState.sort.labelId),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        textAlign = TextAlign.Start
                    )
                }
            }

        }
    }
}

@PreviewLightDark
@Composable
private fun FavoriteFilterContent_Preview() {
    AppTheme {

    }
}
