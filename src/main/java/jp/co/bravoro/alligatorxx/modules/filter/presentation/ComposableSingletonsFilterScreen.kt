package jp.co.bravoro.alligatorxx.modules.filter.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * FilterScreen内のComposableラムダのシングルトンキャッシュ。
 */
internal object ComposableSingletons_FilterScreenKt {
    // ── 閉じるボタンのラベル / Close Button Label ──────────
    internal var lambda_1: @Composable RowScope.() -> Unit = FilterScreenCloseLabel

    // ── 有料機能ロック表示 / Feature Lock ──────────
    internal var lambda_2: @Composable () -> Unit = FeatureLockPreviewContent

    // ── lambda_2 を包むSurface / Surface ────
    internal var lambda_3: @Composable () -> Unit = FeatureLockPreviewSurface
}
