/*
 * Renders a design-time preview of the startup information sheet with fixed sample text, date 0
 * and a dismiss callback that does nothing.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun StartupInformationModalBody() {
    StartupInformationContent(
        uiState = StartupInformationUiState(title = "お知らせ", description = "アップデートがありました", date = 0L),
        sheetState = SheetState(
            skipPartiallyExpanded = true,
            density = LocalDensity.current,
            initialValue = SheetValue.Expanded,
            confirmValueChange = { true },
            skipHiddenState = true,
        ),
        onDismiss = {},
    )
}
