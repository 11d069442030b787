/*
 * Supplies row-scoped button content that shows the howling appeal text from string resources.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import jp.co.bravoro.alligatorxx.R

val HowlingAppealButtonContent: @Composable (RowScope.() -> Unit) = {
    Text(text = stringResource(R.string.howling_appeal))
}
