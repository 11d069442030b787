/*
 * Shows the localized done string as plain Text, and its RowScope receiver means it can only be
 * called inside a row.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
fun RowScope.WeightDoneText() {
    Text(
        text = stringResource(R.string.done)
    )
}
