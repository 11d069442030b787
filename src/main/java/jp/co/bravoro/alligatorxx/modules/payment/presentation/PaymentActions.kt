/*
 * Stacks two full-width text buttons, one for the purchase terms and one for restoring purchases,
 * and passes each click to the caller's callback. While isLoading is true, the restore button
 * shows a small spinner in place of its label.
 */
package jp.co.bravoro.alligatorxx.modules.payment.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

@Composable
fun PaymentActions(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onTermsOfPurchaseClick: () -> Unit,
    onRestoreClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextButton(
            onClick = onTermsOfPurchaseClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("購入に関する条件")
        }
        TextButton(
            onClick = onRestoreClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The button stays enabled while loading, so onRestoreClick can still fire. Only its
            // content changes.
            if (isLoading.not()) {
                Text(stringResource(R.string.restore_title))
            } else {
                // It is sized to 24dp with a 1dp stroke so that it fits in the space the text
                // label would take.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 1.dp,
                )
            }
        }
    }

}
