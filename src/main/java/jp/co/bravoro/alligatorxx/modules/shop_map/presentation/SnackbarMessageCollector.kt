package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

/**
 * Snackbar の表示を行う FlowCollector 実装クラス
 * 外部パラメータ:
 *   snackbarHostState  Snackbar の表示を制御する Compose State
 *   context            メッセージ文字列取得のための Context
 */
class SnackbarMessageCollector<T>(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {

    /**
     * Dismissing first matters because showSnackbar waits behind any current snackbar, so each
     * emission replaces the message at once. The emitted value is ignored and the text never
     * changes.
     */
    override suspend fun emit(value: Unit) {
        // 既存の Snackbar を即時消去
        snackbarHostState.currentSnackbarData?.dismiss()
        // 新しい Snackbar を表示
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.shop_search_empty_message),
            withDismissAction = true,
            duration = SnackbarDuration.Short
        )
    }
}
