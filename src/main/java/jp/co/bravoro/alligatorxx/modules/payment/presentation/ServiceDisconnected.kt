/*
 * Shows a card with a fixed service-disconnected message; it takes no parameters or state.
 */
package jp.co.bravoro.alligatorxx.modules.payment.presentation

import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ServiceDisconnected() {
    Card {
        Text("Service disconnected")
    }
}
