/*
 * Renders a text button labelled with the ok string resource that calls the supplied accept
 * callback when tapped. The class holds only that callback and draws on each invoke.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal class CustomLocationAcceptButton(
    private val accept: () -> Unit
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = { accept() },
            content = { Text(stringResource(R.string.ok)) },
        )
    }
}
