/*
 * Renders a fixed notice card for when billing cannot be used; it takes no parameters and holds no
 * state, so the caller decides when to show it.
 */
package jp.co.bravoro.alligatorxx.modules.payment.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

@Composable
fun ServiceUnavailable() {
    Card {
        // Padding keeps the text off the card edges while the Box centers it.
        Box(modifier = Modifier.padding(20.dp), contentAlignment = Alignment.Center) {
            Text(text = stringResource(R.string.billing_service_unavailable))
        }
    }
}
