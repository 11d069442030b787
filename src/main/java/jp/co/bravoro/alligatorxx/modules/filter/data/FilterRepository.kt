/*
 * Keeps the filter on/off flag in a StateFlow, seeded from User under "filter_enabled" with
 * default false, and writes each change back to User.
 */
package jp.co.bravoro.alligatorxx.modules.filter.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.User

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * フィルタ設定の状態を管理するリポジトリ
 */
class FilterRepository @Inject constructor() {

    // フィルタ設定のON/OFF状態
    private val _filterEnabled = MutableStateFlow(User.getBoolean("filter_enabled", false))
    /**
     * Read-only view; only setFilterEnabled changes the value.
     */
    val filterEnabled: StateFlow<Boolean> = _filterEnabled.asStateFlow()

    /**
     * フィルタ設定のON/OFF状態を更新して保存
     */
    suspend fun setFilterEnabled(enabled: Boolean) {
        // Collectors see the new value before it is saved, and emitting the current value again
        // does not notify them.
        _filterEnabled.emit(enabled)
        User.setBoolean("filter_enabled", enabled)
        User.save()
    }
}
