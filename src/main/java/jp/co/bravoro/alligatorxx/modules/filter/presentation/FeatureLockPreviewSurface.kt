package jp.co.bravoro.alligatorxx.modules.filter.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * lambda_2 をSurfaceで包んだ表示。
 */
internal val FeatureLockPreviewSurface: @Composable () -> Unit = {
    Surface(
        content = ComposableSingletons_FilterScreenKt.lambda_2
    )
}
