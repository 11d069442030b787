/*
 * Shows a startup notice in a modal bottom sheet with a title, date, scrollable description and an
 * OK button. StartupInformationModal takes a view model (resolved by Hilt by default), collects
 * its uiState and calls shown() once. It then passes the current state, a sheet state and the
 * dismiss callback to StartupInformationContent. The content composable holds no state of its own
 * beyond remembered scroll position, so the preview can render it from a fixed state.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StartupInformationModal(
    model: StartupInformationViewModel = hiltViewModel(),
    onDismiss: () -> Unit
) {
    // Collecting as Compose state makes the sheet recompose whenever the view model emits a new
    // uiState; the value is read when calling the content below.
    val state = model.uiState.collectAsState()
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Mark the information as shown once the modal enters the composition
    LaunchedEffect(Unit) {
        model.shown()
    }
    StartupInformationContent(state.value, sheetState, onDismiss)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun StartupInformationContent(
    uiState: StartupInformationUiState,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    // Swiping the sheet away or tapping outside it calls the same onDismiss as the OK button, so
    // both ways out behave alike.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.title_information),
                style = MaterialTheme.typography.headlineLarge
            )
            // Aligning one text to CenterStart and the other to CenterEnd inside a full-width Box
            // puts the title on the left and the date on the right of a single row.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    modifier = Modifier.align(Alignment.CenterStart),
                    text = uiState.title,
                    style = MaterialTheme.typography.titleLarge
                )
                // The date is read as epoch milliseconds and formatted in the device's default
                // time zone without zero padding, so the preview's 9999999L (about 2.8 hours after
                // the epoch) shows as 1970/1/1 in UTC.
                Text(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    text = SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(
                        Date(uiState.date)
                    ),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // weight(1f) gives the description all the column height left after the header and the
            // button, and verticalScroll lets long text scroll inside that space so the OK button
            // stays on screen.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = uiState.description,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.button_ok),
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun StartupInformationContent_Preview(
) {
    AppTheme {
        // The preview passes fixed sample values and a no-op dismiss, so no view model is needed.
        StartupInformationContent(
            uiState = StartupInformationUiState(
                title = "デモ情報",
                date = 9999999L,
                description = "デモ情報説明",
            ),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            onDismiss = { },
        )
    }
}
