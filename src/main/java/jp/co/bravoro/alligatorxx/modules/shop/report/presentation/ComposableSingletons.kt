/*
 * Holds a shared composable lambda that renders the localized report label, meant as content for a
 * row-scoped composable.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

object ComposableSingletonsShopReportModal {
    // Content of the report button
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.report))
    }
}
