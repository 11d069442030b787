/*
 * Shows a dialog inviting the user to the payment screen. Confirming resolves the hosting
 * activity, navigates its nav_host_fragment controller through a global action to the payment
 * fragment, then calls hide. Closing or dismissing only calls hide. In inspection mode the confirm
 * button does nothing, so the light/dark preview renders without an activity or nav graph.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.navigation.Navigation
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun InductionPremium(hide: () -> Unit) {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current

    AlertDialog(
        onDismissRequest = hide,
        confirmButton = {
            TextButton(onClick = {
                if (!isPreview) {
                    // Throws when findActivity returns null; the next lookup also needs a
                    // NavController attached to nav_host_fragment in that activity.
                    val activity = context.findActivity()?: throw IllegalStateException("activity not found")
                    val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
                    navController.navigate(R.id.action_global_paymentFragment)
                    // Runs after navigate, so the dialog stays open if navigation throws.
                    hide()
                }
            }) {
                Text(stringResource(R.string.confirming))
            }
        },
        dismissButton = {
            TextButton(onClick = hide) {
                Text(stringResource(R.string.close))
            }
        },
        text = {
            Text(stringResource(R.string.induction_payment_message))
        },
    )
}

@PreviewLightDark
@Composable
private fun InductionPremium_Preview() {
    AppTheme {
        androidx.compose.material3.Surface {
            InductionPremium(hide = {})
        }
    }
}
