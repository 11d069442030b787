/*
 * Shows the done string resource as a Text. Because it is a private RowScope extension, it can
 * only be called from a Row's content lambda within this file.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
private fun RowScope.FilterDateDoneLabel() {
    Text(stringResource(R.string.done))
}
