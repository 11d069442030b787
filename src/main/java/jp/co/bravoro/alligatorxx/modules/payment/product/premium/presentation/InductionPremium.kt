/*
 * Shows a dialog offering ad removal. Confirming finds the hosting activity's navigation
 * controller, navigates to the payment screen and then calls hide. Cancelling or dismissing only
 * calls hide. The preview renders the dialog with a callback that does nothing.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun InductionPremium(hide: () -> Unit) {
    val context = LocalContext.current
    // A preview has no real activity or navigation graph, so in that mode the confirm click
    // returns early without navigating or hiding.
    val isPreview = LocalInspectionMode.current

    // If the context wraps no activity, confirming throws IllegalStateException. Hide runs only
    // after navigate returns, so a failed lookup leaves the dialog open.
    AlertDialog(
        onDismissRequest = hide,
        confirmButton = {
            TextButton(onClick = {
                if (isPreview) return@TextButton
                val activity = context.findActivity()
                    ?: error("activity not found")
                val navController =
                    activity.findNavController(R.id.nav_host_fragment)
                navController.navigate(R.id.action_global_paymentFragment)
                hide()
            }) { Text(stringResource(R.string.confirm)) }
        },
        dismissButton = {
            TextButton(onClick = hide) {
                Text(stringResource(R.string.cancel))
            }
        },
        text = {
            Text(text = stringResource(R.string.remove_ads_description))
        },
    )
}


@Composable
@Preview()
private fun InductionPremium_Preview() {
    AppTheme {
        InductionPremium(hide = {})
    }
}
