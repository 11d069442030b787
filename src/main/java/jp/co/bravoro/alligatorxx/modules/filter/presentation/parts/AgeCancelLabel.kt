/*
 * Shows the localized cancel string as plain text. The RowScope receiver means it can only be
 * called inside a row-scoped content slot.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
internal fun RowScope.AgeCancelLabel() {
    Text(stringResource(R.string.cancel))
}
