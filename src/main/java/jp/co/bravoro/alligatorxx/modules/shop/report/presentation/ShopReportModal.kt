/*
 * Presents a shop report form inside a modal bottom sheet. ShopReportModal collects the view
 * model's uiState and passes it, with the model's setters, to the stateless ShopReportContent.
 * That content draws a message, a type dropdown, a comment field, a warning and a send button.
 * Edits flow back to the model through the callbacks, so the form shows whatever uiState holds,
 * apart from the dropdown's selected index, which the content keeps for itself.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.Dropdown
import jp.co.bravoro.alligatorxx.modules.shop.report.data.ShopReportType
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun ShopReportModal(
    model: ShopReportViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the sheet each time uiState emits a new value.
    val uiState by model.uiState.collectAsState()
    val sheetState = rememberModalBottomSheetState()

    // Dismissing the sheet by swiping it away or tapping outside calls model.hide, the same call
    // that follows a send.
    ModalBottomSheet(
        onDismissRequest = model::hide,
        sheetState = sheetState
    ) {
        ShopReportContent(
            uiState = uiState,
            onTypeChange = model::setType,
            onCommentChange = model::setComment,
            onReportClick = {
                model.report()
                model.hide()
            }
        )
    }
}

@Composable
fun ShopReportContent(
    uiState: ShopReportUiState,
    onTypeChange: (ShopReportType) -> Unit,
    onCommentChange: (String) -> Unit,
    onReportClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.action_report_message))

        // The selected index lives only in this composition and starts at 0, and it is never read
        // from uiState, so the first type is shown as selected before onTypeChange has ever been
        // called.
        val state = remember { mutableIntStateOf(0) }
        // With no types, the dropdown is left out entirely, so index 0 never points into an empty
        // list.
        if (uiState.reportTypes.isNotEmpty()) {
            Dropdown(
                modifier = Modifier.fillMaxWidth(),
                label = "",
                selectedIndex = state.intValue,
                labels = uiState.reportTypes.map { it.name },
                values = uiState.reportTypes.map { it.id },
                onValueChange = {
                    state.intValue = uiState.reportTypes.indexOfFirst { type -> type.id == it }
                    val type = uiState.reportTypes.firstOrNull { type -> type.id == it } ?: return@Dropdown
                    onTypeChange(type)
                },
            )
        }

        // The field is controlled: it shows uiState.comment, so typed text appears only once the
        // model has updated that value.
        OutlinedTextField(
            value = uiState.comment,
            onValueChange = onCommentChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp),
            singleLine = false,
            maxLines = 5,
        )
        Text(
            stringResource(R.string.report_warning_message),
            color = MaterialTheme.colorScheme.error
        )
        Button(onClick = onReportClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_send)) }
    }
}

@Composable
@Preview(showBackground = true)
private fun ShopReportContent_Preview() {
    // A single type gives the dropdown one entry, so the preview shows it, while the other uiState
    // fields keep their defaults.
    val reportTypes = listOf(ShopReportType(1, "test", ""))
    AppTheme {
        Surface {
            ShopReportContent(
                uiState = ShopReportUiState(reportTypes = reportTypes),
                onTypeChange = {},
                onCommentChange = {},
                onReportClick = {},
            )
        }
    }
}
