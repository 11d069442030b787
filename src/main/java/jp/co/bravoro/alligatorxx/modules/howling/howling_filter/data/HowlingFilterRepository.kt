package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Both flows start at 0, the same default loadFilter uses when nothing is stored, so values match
 * before and after loading.
 */
class HowlingFilterRepository @Inject constructor() {
    private val _howlingFilter = MutableStateFlow(0)
    val howlingFilter: StateFlow<Int> = _howlingFilter.asStateFlow()

    private val _howlingType = MutableStateFlow(0)
    val howlingType: StateFlow<Int> = _howlingType.asStateFlow()

    // The filter is on (1) whenever a howling type other than NONE is chosen.
    suspend fun setFilter(howlingType: HowlingType): Unit = withContext(Dispatchers.IO) {
        val isFilter = if (howlingType != HowlingType.NONE) 1 else 0
        // The flag is emitted before the type, so a collector can briefly see the new flag with
        // the old type.
        _howlingFilter.emit(isFilter)
        _howlingType.emit(howlingType.type)
        // These keys must match the ones loadFilter reads.
        User.setInt("howling_filter", isFilter)
        User.setInt("location_howling_type", howlingType.type)
        User.save()
    }

    suspend fun loadFilter(): Unit = withContext(Dispatchers.IO) {
        _howlingFilter.emit(User.getInt("howling_filter", 0))
        _howlingType.emit(User.getInt("location_howling_type", 0))
    }
}
