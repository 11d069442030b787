/*
 * Draws one string as a single Compose Text in the bodyMedium style of the nearest MaterialTheme.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The participant's event message, shown as written.
 */
@Composable
fun EventMessage(message: String) {
    Text(text = message, style = MaterialTheme.typography.bodyMedium)
}
