/*
 * Holds ten composable lambdas as single shared values, so callers can pass the same function
 * instances into content slots instead of building new lambdas each time. Each lambda only calls
 * one composable from this package and adds no state or parameters.
 */
package jp.co.bravoro.alligatorxx.modules.filter.presentation.parts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
object AgeComposableSingletons {
    /**
     * lambda_1 through lambda_6 take a RowScope receiver to match the label composables they call,
     * so they fit only row-scoped slots such as button content.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = @Composable { AgeMinusOneLabelGray() }

    internal val lambda_2: @Composable RowScope.() -> Unit = @Composable { AgePlusOneLabelGray() }

    internal val lambda_3: @Composable RowScope.() -> Unit = @Composable { AgeMinusOneLabelGrayAlt() }

    internal val lambda_4: @Composable RowScope.() -> Unit = @Composable { AgePlusOneLabelGrayAlt() }

    internal val lambda_5: @Composable RowScope.() -> Unit = @Composable { AgeCancelLabel() }

    internal val lambda_6: @Composable RowScope.() -> Unit = @Composable { AgeDoneLabel() }

    /**
     * lambda_7 through lambda_10 take no receiver and only render the preview composables, with or
     * without a Surface.
     */
    internal val lambda_7: @Composable (() -> Unit) = @Composable { AgeFilterPreview() }

    internal val lambda_8: @Composable (() -> Unit) = @Composable { AgeSurfaceFilterPreview() }

    internal val lambda_9: @Composable (() -> Unit) = @Composable { AgeSettingPreview() }

    internal val lambda_10: @Composable (() -> Unit) = @Composable { AgeSurfaceSettingPreview() }
}
