/*
 * Drives a howling filter sheet: a StateFlow carries whether it is shown, and a SharedFlow tells
 * collectors to reload. When created, it asks the repository to load the stored filter. setFilter
 * saves the choice through the same repository, closes the sheet and then emits true, in that
 * order.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.data.HowlingFilterRepository
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HowlingFilterViewModel @Inject constructor(
    private val howlingFilterRepository: HowlingFilterRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(HowlingFilterSheetUiState())
    val uiState: StateFlow<HowlingFilterSheetUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit suspends until every active collector has
     * taken the value, and a value emitted while nothing collects is lost.
     */
    private val _shouldHowlingRefresh: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val shouldHowlingRefresh: SharedFlow<Boolean> = _shouldHowlingRefresh.asSharedFlow()

    init {
        viewModelScope.launch {
            howlingFilterRepository.loadFilter()
        }
    }


    fun showFilter(): Job = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(isFilterVisible = true)
    }

    /**
     * Copying the current state leaves every other field as it was.
     */
    private fun _hideFilter() {
        _uiState.value = _uiState.value.copy(isFilterVisible = false)
    }

    fun hideFilter(): Job = viewModelScope.launch(Dispatchers.Main) {
        _hideFilter()
    }


    fun setFilter(howlingType: HowlingType): Job = viewModelScope.launch(Dispatchers.Main) {
        howlingFilterRepository.setFilter(howlingType)
        _hideFilter()
        _shouldHowlingRefresh.emit(true)
    }
}
