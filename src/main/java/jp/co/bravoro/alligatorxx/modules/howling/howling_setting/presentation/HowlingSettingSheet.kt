package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

/**
 * Bottom sheet for setting the own howling: the type grid, the message field and the stop/start
 * buttons. Dismissing it calls hide.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HowlingSettingSheet(
    uiState: HowlingSettingUiState,
    setType: (HowlingType) -> Unit,
    setMessage: (String) -> Unit,
    setIsErrorMessageVisible: (Boolean) -> Unit,
    hide: () -> Unit,
    start: () -> Unit,
    stop: () -> Unit,
) {
    val howlingTypes = HowlingType.getSortedHowlingTypes()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    ModalBottomSheet(onDismissRequest = hide) {
        LazyVerticalGrid(columns = GridCells.Fixed(4)) {
            items(howlingTypes.size) { index ->
                with(HowlingTypeItem(howlingTypes, setType, setIsErrorMessageVisible, uiState)) { invoke(index) }
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                with(HowlingMessageField(uiState, setMessage)) { invoke() }
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                with(HowlingSettingButtons(uiState, focusManager, keyboardController, stop, start)) { invoke() }
            }
        }
    }
}

/**
 * Opens the setting sheet; shown only while visible is true.
 */
@Composable
fun HowlingSettingSheetFloatingActionButton(
    isHowlingMaskVisible: Boolean,
    onClick: () -> Unit,
) {
    // Its callers hand in the sensitive-content mask\'s state: the button shows once the list does.
    if (!isHowlingMaskVisible) {
        FloatingActionButton(onClick = onClick) {
            Icon(imageVector = Icons.Filled.Edit, contentDescription = "Open howling setting sheet.")
        }
    }
}
