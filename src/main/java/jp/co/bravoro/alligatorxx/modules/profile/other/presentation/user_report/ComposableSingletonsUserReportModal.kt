/*
 * Holds reusable composable lambdas for the user report modal: a report label for slots with a
 * RowScope receiver, and the report form in its default state wrapped in a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.user_report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

object ComposableSingletonsUserReportModal {
    /**
     * Reads the label from string resources each time it composes, so it follows the current
     * locale.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.report)) }

    // Report form in its default state, with callbacks that do nothing
    internal val lambda_2: @Composable () -> Unit = {
        val state = UserReportUiState()
        UserReportContent(
            formState        = state,
            onWhyTextChange  = {},
            onReportTypeSelect = {},
            onDismiss        = {},
            onSubmit         = {},
        )
    }

    /**
     * Passes lambda_2 as the Surface's content, so the form is drawn on the Surface's background.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Surface(content = lambda_2)
    }
}
