/*
 * Builds a user-report form and shows it inside a modal bottom sheet. UserReportModal only hosts
 * the sheet and hands its callbacks straight to UserReportContent, which draws a message, a
 * report-type dropdown, a comment field, a warning and a report button. The comment text is read
 * from uiState, and each edit goes out through onCommentChange. The dropdown's selected index
 * lives in local remembered state, and each pick that matches a type goes out through
 * onTypeChange. Pressing the button calls report and then onDismiss.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.user_report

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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.Dropdown
import jp.co.bravoro.alligatorxx.modules.user_report.data.UserReportType
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun UserReportModal(uiState: UserReportUiState, onCommentChange: (String) -> Unit, onTypeChange: (UserReportType) -> Unit, onReportClick: () -> Unit, onDismiss: () -> Unit) {
    // With skipPartiallyExpanded = false the sheet may rest partially expanded before it is fully
    // expanded.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = modalSheetState
    ) {
        UserReportContent(uiState, onCommentChange, onTypeChange, onReportClick, onDismiss)
    }
}

@Composable
fun UserReportContent(uiState: UserReportUiState, onCommentChange: (String) -> Unit, onTypeChange: (UserReportType) -> Unit, report: () -> Unit, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.action_report_message),
            modifier = Modifier.fillMaxWidth()
        )

        val context = LocalContext.current
        // Both lists come from UserReportType.entries in the same order, so position i in labels
        // and values names the same type. Because remember has no keys, they are built once and
        // kept while this composable stays in the composition.
        val options = remember {UserReportType.entries.map { context.getString(it.labelResId) }}
        val optionIds = remember {UserReportType.entries.map { it.id }}
        // Starts at 0, the first entry, whatever type uiState holds.
        val selectedIndex = remember { mutableIntStateOf(0) }

        Dropdown(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(UserReportType.RULES_VIOLATION.labelResId),
            selectedIndex = selectedIndex.intValue,
            labels = options,
            values = optionIds,
            onValueChange = { typeId ->
                selectedIndex.intValue = UserReportType.entries.indexOfFirst { it.id == typeId }
                UserReportType.find(typeId)?.let(onTypeChange)
            }
        )

        OutlinedTextField(
            value = uiState.comment,
            onValueChange = onCommentChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp),
            maxLines = 5
        )

        Text(
            text = stringResource(id = R.string.report_warning_message),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.error
        )

        Button(
            onClick = {
                report()
                onDismiss()
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.action_report))
        }
    }
}

@Preview
@Composable
fun UserReportContent_Preview() {
    AppTheme {
        UserReportContent(
            uiState = UserReportUiState(),
            onCommentChange = {},
            onTypeChange = {},
            report = {},
            onDismiss = {}
        )
    }
}
