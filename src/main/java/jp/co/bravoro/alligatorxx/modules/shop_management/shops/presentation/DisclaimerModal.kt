/*
 * Shows a disclaimer in a Material 3 modal bottom sheet. DisclaimerModal holds the sheet state and
 * passes dismiss requests to the caller, who decides whether to stop showing it. DisclaimerContent
 * lays out the two texts with a 16 dp gap, then pads the bottom for the navigation bar.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DisclaimerModal(
    onDismiss: () -> Unit
) {
    // With skipPartiallyExpanded false, the sheet may rest half-open when its content is tall.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = modalSheetState
    ) {
        DisclaimerContent()
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DisclaimerContent() {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(R.string.disclaimer)
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.shop_list_disclaimer_message)
        )

        // Sized to the navigation bar inset, so the last text line is not drawn under the bar; the
        // IgnoringVisibility variant keeps this height even while the bars are hidden.
        Spacer(
            modifier = Modifier
                .windowInsetsBottomHeight(WindowInsets.navigationBarsIgnoringVisibility)
        )
    }
}

/**
 * Renders only the sheet's content on a dark background, not the sheet itself.
 */
@Preview(
    backgroundColor = 0xff141218,
    showBackground = true,
    showSystemUi = true,
    device = Devices.PIXEL_6,
)
@Composable
private fun DisclaimerContent_Preview() {
    AppTheme {
        DisclaimerContent()
    }
}
