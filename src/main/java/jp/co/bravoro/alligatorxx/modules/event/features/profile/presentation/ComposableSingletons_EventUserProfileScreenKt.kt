/*
 * Holds reusable composable lambdas for the event user profile presentation as fields of a single
 * object. One has no receiver and three have RowScope receivers, all wrapped through
 * composableLambdaInstance. The last two fields render a sample profile, the final one inside a
 * Material 3 Surface.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$EventUserProfileScreenKt` {
    /**
     * Wraps the singleton INSTANCE body with composableLambdaInstance under a fixed key, and the
     * cast gives it a plain no-receiver composable type.
     */
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        316929181,
        false,
        `ComposableSingletons$EventUserProfileScreenKt$1`.INSTANCE
    ) as @Composable () -> Unit

    /**
     * This field and the next two take a RowScope receiver, so they can only be invoked from
     * inside a row scope.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -1804851370,
        false,
        `ComposableSingletons$EventUserProfileScreenKt$2`.INSTANCE
    ) as @Composable RowScope.() -> Unit

    internal var lambda_3: @Composable RowScope.() -> Unit = composableLambdaInstance(
        925920013,
        false,
        `ComposableSingletons$EventUserProfileScreenKt$3`.INSTANCE
    ) as @Composable RowScope.() -> Unit

    internal var lambda_4: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -1116204530,
        false,
        `ComposableSingletons$EventUserProfileScreenKt$4`.INSTANCE
    ) as @Composable RowScope.() -> Unit

    // Profile content filled with sample data and no-op callbacks
    internal var lambda_5: @Composable () -> Unit = {
        EventUserProfileContent(
            uiState = EventUserProfileUiState(
                isLoading = false,
                isError = false,
                profile = UserProfile(nickname = "John Smith"),
            ),
            snackbarHostState = SnackbarHostState(),
            onBack = {},
            onTabSelected = {},
            onToggleFollow = {},
            onOpenSocialUrl = {},
            onOpenBlockConfirm = {},
            onOpenReportSheet = {},
        )
    }

    /**
     * Reads lambda_5 when invoked, not at initialization, so reassigning lambda_5 changes what
     * this Surface shows.
     */
    internal var lambda_6: @Composable () -> Unit = {
        Surface(content = lambda_5)
    }
}
