/*
 * Shows the localized "don't show again" text in white, whatever the theme.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
fun RowScope.DontShowAgainLabel() {
    Text(text = stringResource(R.string.dont_show_again), color = Color.White)
}
