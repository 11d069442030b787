/*
 * Holds three composable lambdas as fields of one object, so each lambda is built once and shared
 * by every caller. Two of them render ProfileImageReportContent with a default state and four
 * empty callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image_report.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile_image_report.ProfileImageReportUiState

internal object ComposableSingletons {
    /**
     * The RowScope receiver means this can only be invoked inside a row layout; it shows the
     * localized report string.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.report)
        )
    }

    // Report content with an empty state and no-op actions
    internal val lambda_2: @Composable () -> Unit = {
        ProfileImageReportContent(
            ProfileImageReportUiState(),
            {},
            {},
            {},
            {}
        )
    }

    /**
     * Same content as lambda_2, but wrapped in Surface, which supplies theme background and
     * content colors.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Surface {
            ProfileImageReportContent(
                ProfileImageReportUiState(),
                {},
                {},
                {},
                {}
            )
        }
    }

}
