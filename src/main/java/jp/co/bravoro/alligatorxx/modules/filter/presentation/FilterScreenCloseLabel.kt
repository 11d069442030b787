package jp.co.bravoro.alligatorxx.modules.filter.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import jp.co.bravoro.alligatorxx.R

/**
 * 閉じるボタン（TextButton）のラベル。
 */
internal val FilterScreenCloseLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.close))
}
