/*
 * Shows the localized plus-one string in gray, rendering exactly as AgePlusOneLabelGray does.
 * Changes to either function are not reflected in the other.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
internal fun RowScope.AgePlusOneLabelGrayAlt() {
    Text(stringResource(R.string.plus_one), color = Color.Gray)
}
