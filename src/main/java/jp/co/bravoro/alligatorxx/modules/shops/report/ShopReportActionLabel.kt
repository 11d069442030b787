/*
 * Supplies the row content for a report action: a composable lambda on RowScope that shows the
 * localized report label as text.
 */
package jp.co.bravoro.alligatorxx.modules.shops.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal val ShopReportActionLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_report))
}
