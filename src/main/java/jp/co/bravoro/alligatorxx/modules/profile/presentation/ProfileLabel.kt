/*
 * Shows a short label in the labelSmall style, tinted with the onSurface color at half opacity so
 * it reads as secondary text.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ProfileLabel(
    label: String
) {
    Text(
        text = label,
        style = MaterialTheme.typography.labelSmall.copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = .5f)),
    )
}
