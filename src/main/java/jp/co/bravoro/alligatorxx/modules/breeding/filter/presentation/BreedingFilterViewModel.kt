/*
 * Holds the breeding list filter screen's state and writes the user's choices through to
 * BreedingFilterRepository. At start it copies the stored filter into the state once and keeps
 * following attributeLevel from the user preferences. The toggle methods refuse to switch a
 * feature on while attributeLevel is below 10 and raise showFeatureLock instead. Keyword and sort
 * edits stay in the state until the matching input is hidden, and that step saves them.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.filter.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.breeding.filter.data.BreedingFilterRepository
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@HiltViewModel
class BreedingFilterViewModel @Inject constructor(
    private val breedingFilterRepository: BreedingFilterRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    /**
     * Every method replaces this state through copy, so any field a method does not name keeps its
     * value.
     */
    private val _uiState = MutableStateFlow(BreedingFilterUiState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.Main) {
            // first() reads the stored filter only once, so later repository changes are not
            // copied back. attributeLevel is left alone here because the second coroutine owns it.
            val listFilter = breedingFilterRepository.listFilter.first()
            _uiState.value = _uiState.value.copy(
                isFilterEnabled = listFilter.isEnabled,
                isKeywordEnabled = listFilter.isKeywordEnabled,
                keyword = listFilter.keyword,
                isSortEnabled = listFilter.isSortEnabled,
                sort = listFilter.sort,
            )
        }
        viewModelScope.launch(Dispatchers.Main) {
            // This collect runs until viewModelScope is cancelled. Until the first value arrives,
            // attributeLevel holds BreedingFilterUiState's default.
            userPreferencesRepository.data.map {
                it.attributeLevel
            }.collect {
                _uiState.value = _uiState.value.copy(attributeLevel = it)
            }
        }
    }

    fun setEnabled(enabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        // Only switching on is gated. At level 9, enabled=true only sets showFeatureLock and saves
        // nothing, while enabled=false is saved.
        if (enabled && uiState.value.attributeLevel < 10) {
            _uiState.value = _uiState.value.copy(showFeatureLock = true)
            return@launch
        }
        // The state changes before the repository write, so the switch shows the new value at
        // once.
        _uiState.value = _uiState.value.copy(
            isFilterEnabled = enabled
        )
        breedingFilterRepository.setEnabled(enabled)
    }

    fun setKeywordEnabled(enabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        if (enabled && uiState.value.attributeLevel < 10) {
            _uiState.value = _uiState.value.copy(showFeatureLock = true)
            return@launch
        }
        _uiState.value = _uiState.value.copy(
            isFilterEnabled = if (enabled) true else _uiState.value.isFilterEnabled,
            isKeywordEnabled = enabled,
        )
        breedingFilterRepository.setKeywordEnabled(enabled)
    }

    /**
     * This only edits the state. The keyword is saved when hideInputKeyword runs.
     */
    fun setKeyword(keyword: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            keyword = keyword
        )
    }

    fun showInputKeyword() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showInputKeyword = true)
    }

    fun hideInputKeyword() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showInputKeyword = false)
        // Below level 10 the keyword is saved, but no enabled flag changes.
        if (uiState.value.attributeLevel < 10) {
            _uiState.value = _uiState.value.copy(keyword = _uiState.value.keyword)
            breedingFilterRepository.setKeyword(_uiState.value.keyword)
            return@launch
        }
        // At level 10 or above, a nonempty keyword turns on both the filter and the keyword flag,
        // and an empty keyword keeps both flags as they were. For example, "a" with both flags off
        // saves true, true, "a".
        _uiState.value = _uiState.value.copy(
            isFilterEnabled = if (_uiState.value.keyword.isNotEmpty()) true else _uiState.value.isFilterEnabled,
            isKeywordEnabled = if (_uiState.value.keyword.isNotEmpty()) true else _uiState.value.isKeywordEnabled,
            keyword = _uiState.value.keyword,
        )
        // These writes repeat the values just put in the state, so the saved filter matches the
        // screen.
        breedingFilterRepository.setEnabled(
            if (_uiState.value.keyword.isNotEmpty()) true else _uiState.value.isFilterEnabled
        )
        breedingFilterRepository.setKeywordEnabled(
            if (_uiState.value.keyword.isNotEmpty()) true else _uiState.value.isKeywordEnabled
        )
        breedingFilterRepository.setKeyword(_uiState.value.keyword)
    }

    fun setSortEnabled(enabled: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        if (enabled && uiState.value.attributeLevel < 10) {
            _uiState.value = _uiState.value.copy(showFeatureLock = true)
            return@launch
        }
        _uiState.value = _uiState.value.copy(
            isFilterEnabled = if (enabled) true else _uiState.value.isFilterEnabled,
            isSortEnabled = enabled,
        )
        breedingFilterRepository.setSortEnabled(enabled)
    }

    /**
     * Like setKeyword, this only edits the state until hideInputSort saves it.
     */
    fun setSort(sort: ListFilter.Sort) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            sort = sort,
        )
    }

    fun showInputSort() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showInputSort = true)
    }

    fun hideInputSort() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showInputSort = false)
        if (uiState.value.attributeLevel < 10) {
            _uiState.value = _uiState.value.copy(
                sort = _uiState.value.sort
            )
            breedingFilterRepository.setSort(_uiState.value.sort)
            return@launch
        }
        // Unlike the keyword path, closing the sort input at level 10 or above always turns on
        // both the filter and sort.
        _uiState.value = _uiState.value.copy(isFilterEnabled = true, isSortEnabled = true, sort = _uiState.value.sort)
        breedingFilterRepository.setEnabled(true)
        breedingFilterRepository.setSortEnabled(true)
        breedingFilterRepository.setSort(_uiState.value.sort)
    }

    /**
     * Unlike the other methods, this runs directly on the caller's thread without launching a
     * coroutine.
     */
    fun hideFeatureLock() {
        _uiState.value = _uiState.value.copy(showFeatureLock = false)
    }
}
