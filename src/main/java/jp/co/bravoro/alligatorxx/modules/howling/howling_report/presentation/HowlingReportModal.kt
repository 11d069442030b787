/*
 * Shows a bottom sheet in which the user picks a report type, types a comment and submits a
 * report. The modal collects HowlingReportViewModel's state and hands it, with callbacks, to a
 * stateless content composable that only reads state and sends changes back up. Closing the sheet
 * calls hideConfirm, and submitting calls report and then hideConfirm.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.Dropdown
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.data.HowlingReportType
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HowlingReportModal(
    model: HowlingReportViewModel = hiltViewModel()
){
    // Each new uiState value recomposes the sheet and its content.
    val uiState by model.uiState.collectAsState()
    val sheetState = rememberModalBottomSheetState()

    ModalBottomSheet(
        onDismissRequest = { model.hideConfirm() },
        sheetState = sheetState
    ) {
        HowlingReportContent(
            uiState = uiState,
            onTypeChange = { model.setType(it) },
            onCommentChange = { model.setComment(it) },
            onReportClick = {
                model.report()
                model.hideConfirm()
            })
    }
}

@Composable
fun HowlingReportContent(
    uiState: HowlingReportUiState,
    onTypeChange: (type: HowlingReportType) -> Unit,
    onCommentChange: (comment: String) -> Unit,
    onReportClick: () -> Unit
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.action_report_message))
        // The selected index lives only in this composable and starts at 0. It survives
        // recomposition but not leaving composition, and nothing here sets it from uiState.type.
        var selected by remember { mutableIntStateOf(0) }
        // The dropdown is left out while the type list is empty, so index 0 never points into an
        // empty list.
        if(uiState.howlingReportTypes.isNotEmpty()) {
            Dropdown(
                modifier = Modifier.fillMaxWidth(),
                label = "",
                selectedIndex = selected,
                labels = uiState.howlingReportTypes.map { it.name },
                values = uiState.howlingReportTypes.map { it.id },
                onValueChange = { selectedId ->
                    uiState.howlingReportTypes.find { it.id == selectedId.toInt() }?.let { it ->
                        selected = uiState.howlingReportTypes.indexOfFirst { it.id == selectedId.toInt() }
                        onTypeChange(it)
                    }
                }
            )
        }
        // The field is controlled by uiState.comment, so typed text appears only after the view
        // model stores it through onCommentChange.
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
            text = stringResource(R.string.report_warning_message),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.error)
        Button(onClick = onReportClick, modifier = Modifier
            .fillMaxWidth()) {
            Text(text = stringResource(R.string.action_report_message))
        }
    }
}

@Preview
@Composable
fun UserReportContent_Preview() {
    AppTheme {
        // All callbacks are no-ops, so the preview renders layout only.
        val uiState = HowlingReportUiState(type = HowlingReportType())

        HowlingReportContent(uiState =  uiState,
            onTypeChange = {},
            onCommentChange = {},
            onReportClick = {})
    }
}
