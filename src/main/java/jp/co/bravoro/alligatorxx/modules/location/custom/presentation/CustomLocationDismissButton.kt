/*
 * Renders a text button labelled with the cancel string resource that calls dismissAccept when
 * tapped. The class keeps only that callback and draws on each invoke.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal class CustomLocationDismissButton(private val dismissAccept: () -> Unit) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = { dismissAccept() }, content = { Text(stringResource(R.string.cancel)) })
    }
}
