/*
 * Shows an alert with the premium warning text and one confirm button. Both the button and an
 * outside dismissal call the same onDismiss callback, so the caller decides when the dialog
 * disappears.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun PremiumPurchaseWarningModal(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.confirm)) }
        },
        text = {
            Text(text = stringResource(R.string.premium_warning))
        },
    )
}


@Preview()
@Composable
private fun PremiumPurchaseWarning_Preview() {
    AppTheme {
        // The empty trailing lambda is the onDismiss callback, so tapping in the preview does
        // nothing.
        PremiumPurchaseWarningModal {

        }
    }
}
