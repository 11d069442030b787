package jp.co.bravoro.alligatorxx.modules.filter.presentation

import androidx.compose.runtime.Composable

/**
 * 有料機能ロック（FeatureLock）の表示内容。
 */
internal val FeatureLockPreviewContent: @Composable () -> Unit = {
    FeatureLock(
        SettingUiState(
            isFeatureLockVisible = true,
            unlockLevel = 30,
            requireLevels = 10
        ),
        {}
    )
}
