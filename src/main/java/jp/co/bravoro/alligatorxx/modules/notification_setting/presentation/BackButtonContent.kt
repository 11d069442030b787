/*
 * Draws an icon button with the back arrow and runs the back callback passed at construction when
 * tapped.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

private class BackButtonContent(private val back: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = back) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }
}
