/*
 * Shows a bottom-sheet form for reporting a profile image, made of a report-type dropdown, a
 * multi-line comment field, a warning text and a report button. The modal wraps the content in a
 * ModalBottomSheet and hands every callback through unchanged. The comment text is read from
 * uiState, while the dropdown's selected position is held locally. Edits leave through
 * onTypeChange and onCommentChange, and the button calls onReportClick before onDismiss.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image_report.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.Dropdown
import jp.co.bravoro.alligatorxx.modules.profile_image_report.ProfileImageReportUiState
import jp.co.bravoro.alligatorxx.modules.user_report.data.UserReportType
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun ProfileImageReportModal(
    uiState: ProfileImageReportUiState,
    onCommentChange: (String) -> Unit,
    onTypeChange: (UserReportType) -> Unit,
    onReportClick: () -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState()
    // Keyed on onDismiss, so the sheet gets a new dismiss lambda only when the caller passes a
    // different callback.
    val dismiss = remember(onDismiss) { { onDismiss() } }

    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState       = sheetState
    ) {
        // Receives the raw onDismiss, so the button can close the sheet the same way a swipe or
        // outside tap does.
        ProfileImageReportContent(
            uiState         = uiState,
            onCommentChange = onCommentChange,
            onTypeChange    = onTypeChange,
            onReportClick   = onReportClick,
            onDismiss       = onDismiss
        )
    }
}

@Composable
fun ProfileImageReportContent(
    uiState: ProfileImageReportUiState,
    onCommentChange: (String) -> Unit,
    onTypeChange: (UserReportType) -> Unit,
    onReportClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Position of the selected report type within UserReportType.entries
    var selected by remember { mutableIntStateOf(0) }

    val context = LocalContext.current
    // Both lists follow UserReportType.entries order, so an index into one matches the other and
    // matches selected.
    val reportTypeLabels = remember { UserReportType.entries.map { context.getString(it.labelResId) } }
    val reportTypeIds    = remember { UserReportType.entries.map { it.id } }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(stringResource(R.string.action_report_message), modifier = Modifier.fillMaxWidth())

        // The field label is always the RULES_VIOLATION label, whichever type is selected.
        Dropdown(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(UserReportType.RULES_VIOLATION.labelResId),
            selectedIndex = selected,
            labels = reportTypeLabels,
            values = reportTypeIds,
            onValueChange = remember(onTypeChange) {
                { id: Int ->
                    selected = UserReportType.entries.indexOfFirst { it.id == id }
                    // The id is mapped back to an entry position, so an id matching the third
                    // entry sets selected to 2. If no entry matches, indexOfFirst gives -1, and
                    // onTypeChange is skipped when find returns null.
                    UserReportType.find(id)?.let(onTypeChange)
                }
            }
        )

        // Controlled field: typed text shows only after the caller feeds the new comment back
        // through uiState.
        OutlinedTextField(
            value = uiState.comment,
            onValueChange = remember(onCommentChange) { { onCommentChange(it) } },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp),
            singleLine = false,
            maxLines = 5
        )

        Text(
            text = stringResource(R.string.report_warning_message),
            color = MaterialTheme.colorScheme.error,
            modifier = Modifier.fillMaxWidth()
        )

        // The report is sent before the sheet closes, and the dismiss call runs right away without
        // waiting on any result of the report.
        Button(
            onClick = remember(onReportClick, onDismiss) { { onReportClick(); onDismiss() } },
            modifier = Modifier.fillMaxWidth(),
            content = { Text(stringResource(R.string.action_report)) }
        )
    }
}

@Preview
@Composable
fun UserReportContent_Preview() {
    // Renders the full modal with default state and no-op callbacks.
    AppTheme {
        ProfileImageReportModal(
            uiState         = ProfileImageReportUiState(),
            onCommentChange = {},
            onTypeChange    = {},
            onReportClick   = {},
            onDismiss       = {},
        )
    }
}
