/*
 * Keeps the favorites filter screen state in one StateFlow, seeded once from the saved filter and
 * kept in step with the user's attribute level. Turning a filter part on below level 10 only
 * raises the feature-lock flag. setKeyword and setSort edit values in memory only, and
 * hideInputKeyword or hideInputSort saves them to the repository. At level 10 or above, closing
 * the input also switches the filter on, for sort always and for keyword only when it is
 * non-empty.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.filter.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.favorite.filter.data.FavoriteFilterRepository
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class FavoriteFilterViewModel @Inject constructor(
    private val favoriteFilterRepository: FavoriteFilterRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(FavoriteFilterUiState())
    val uiState: StateFlow<FavoriteFilterUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.Main) {
            // Only the first emitted filter is read, so later repository changes never reach the
            // UI state. attributeLevel is not set here but by the collector below.
            favoriteFilterRepository.listFilter.first().let {
                _uiState.update { state ->
                    state.copy(
                        isFilterEnabled = it.isEnabled,
                        isKeywordEnabled = it.isKeywordEnabled,
                        keyword = it.keyword,
                        isSortEnabled = it.isSortEnabled,
                        sort = it.sort
                    )
                }
            }
        }

        // Runs for the life of viewModelScope, so attributeLevel follows every preference update.
        // Until the first emission it keeps the starting value of FavoriteFilterUiState.
        viewModelScope.launch(Dispatchers.IO) {
            userPreferencesRepository.data
                .map { it.attributeLevel }
                .collect {
                    _uiState.update { state ->
                        state.copy(
                            attributeLevel = it
                        )
                    }
                }
        }
    }

    fun setEnabled(enabled: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        // Only enabling is gated. With attributeLevel 9 and enabled=false the filter still turns
        // off and the change is saved.
        if (enabled && uiState.value.attributeLevel < 10) {
            _uiState.value = _uiState.value.copy(
                showFeatureLock = true
            )
            return@launch
        }
        // The UI state changes first, then the repository is told, so the screen does not wait on
        // the save.
        _uiState.value = _uiState.value.copy(
            isFilterEnabled = enabled
        )
        favoriteFilterRepository.setEnabled(enabled)
    }

    fun setKeywordEnabled(enabled: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        if (enabled && uiState.value.attributeLevel < 10) {
            _uiState.value = _uiState.value.copy(
                showFeatureLock = true
            )
            return@launch
        }
        // Turning the keyword on also turns the whole filter on. Turning it off leaves
        // isFilterEnabled as it was.
        _uiState.value = _uiState.value.copy(
            isFilterEnabled = if (!enabled) _uiState.value.isFilterEnabled else true,
            isKeywordEnabled = enabled
        )
        favoriteFilterRepository.setKeywordEnabled(enabled)
    }

    /**
     * Nothing is saved here. The keyword reaches the repository only when hideInputKeyword runs.
     */
    fun setKeyword(keyword: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            keyword = keyword
        )
    }

    fun showInputKeyword() =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(
                showInputKeyword = true
            )
        }

    fun hideInputKeyword() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            showInputKeyword = false
        )
        // Below level 10 the keyword is saved but no enable flag changes, so a typed keyword is
        // stored yet stays inactive.
        if (uiState.value.attributeLevel < 10) {
            _uiState.value = _uiState.value.copy(
                keyword = _uiState.value.keyword
            )
            favoriteFilterRepository.setKeyword(_uiState.value.keyword)
            return@launch
        }
        // For example, keyword "abc" with filter and keyword both off turns both on. An empty
        // keyword keeps both flags as they were, and the empty keyword is still saved.
        val isEnabled = if (_uiState.value.keyword.isNotEmpty()) true else _uiState.value.isFilterEnabled
        _uiState.value = _uiState.value.copy(
            isFilterEnabled = isEnabled,
            isKeywordEnabled = if (_uiState.value.keyword.isNotEmpty()) true else _uiState.value.isKeywordEnabled,
            keyword = _uiState.value.keyword
        )
        // All three writes take their values from the state just set, so the repository matches
        // what the screen shows.
        favoriteFilterRepository.setEnabled(if (_uiState.value.keyword.isNotEmpty()) true else _uiState.value.isFilterEnabled)
        favoriteFilterRepository.setKeywordEnabled(if (_uiState.value.keyword.isNotEmpty()) true else _uiState.value.isKeywordEnabled)
        favoriteFilterRepository.setKeyword(_uiState.value.keyword)
    }

    fun setSortEnabled(enabled: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        if (enabled && uiState.value.attributeLevel < 10) {
            _uiState.value = _uiState.value.copy(
                showFeatureLock = true
            )
            return@launch
        }
        _uiState.value = _uiState.value.copy(
            isFilterEnabled = if (!enabled) _uiState.value.isFilterEnabled else true,
            isSortEnabled = enabled
        )
        favoriteFilterRepository.setSortEnabled(enabled)
    }

    /**
     * Like setKeyword, this changes memory only until hideInputSort saves it.
     */
    fun setSort(sort: ListFilter.Sort) = viewModelScope.launch(Dispatchers.IO) {
        _uiState.value = _uiState.value.copy(
            sort = sort
        )
    }

    fun showInputSort() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            showInputSort = true
        )
    }

    fun hideInputSort() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            showInputSort = false
        )
        // Below level 10 the chosen sort is saved without enabling sorting or the filter.
        if (uiState.value.attributeLevel < 10) {
            _uiState.value = _uiState.value.copy(
                sort = _uiState.value.sort
            )
            favoriteFilterRepository.setSort(_uiState.value.sort)
            return@launch
        }
        // At level 10 or above, closing the sort input always enables the filter and sorting, even
        // when the sort was not changed.
        _uiState.value = _uiState.value.copy(
            isFilterEnabled = true,
            isSortEnabled = true,
            sort = _uiState.value.sort
        )
        favoriteFilterRepository.setEnabled(true)
        favoriteFilterRepository.setSortEnabled(true)
        favoriteFilterRepository.setSort(_uiState.value.sort)
    }

    /**
     * Runs directly on the caller's thread, unlike the other methods, and only clears the lock
     * flag raised by the toggle methods.
     */
    fun hideFeatureLock() {
        _uiState.value = _uiState.value.copy(
            showFeatureLock = false,
        )
    }
}
