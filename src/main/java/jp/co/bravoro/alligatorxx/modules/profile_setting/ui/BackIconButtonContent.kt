/*
 * Wraps a back action in a composable icon button showing the default back arrow; calling the
 * instance like a function emits the button.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackIconButtonContent(
    private val back: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = back) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }
    }
}
