/*
 * Shows the subscription terms as one small body-style text, taken from string resources so it
 * follows the app's localized strings.
 */
package jp.co.bravoro.alligatorxx.modules.payment.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
fun SubscriptionDescription() {
    Text(
        text = stringResource(id = R.string.terms_of_subscription),
        style = MaterialTheme.typography.bodySmall
    )
}
