/*
 * Each lambda is created once, when the object is first used, and none of them holds state;
 * lambda3 renders lambda2.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.data.HowlingReportType

// Shared composable content for the report button label and the modal preview.
internal object HowlingReportModalSingletons {
    /**
     * The RowScope receiver fits a Row content slot, such as a button's, and the label is read
     * from string resources.
     */
    val lambda1: @Composable (RowScope.() -> Unit) = { Text(text = stringResource(R.string.report)) }
    /**
     * One default report type and no-op callbacks let the content render without real data.
     */
    val lambda2 = @Composable {
        HowlingReportContent(
            HowlingReportUiState(howlingReportTypes = listOf(HowlingReportType())),
            { },
            { },
            { })
    }
    val lambda3: @Composable (() -> Unit) = {
        Surface(content = lambda2)
    }
}
