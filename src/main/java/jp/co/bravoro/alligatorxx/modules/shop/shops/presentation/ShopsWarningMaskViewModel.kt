/*
 * Mirrors the repository's stored mask visibility into a StateFlow and lets the user dismiss the
 * mask. The init block collects the repository flow on the IO dispatcher until viewModelScope
 * ends, and accept() only writes false back to the repository.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shop.shops.data.ShopsWarningMaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ShopsWarningMaskViewModel @Inject constructor(
    private val shopsWarningMaskRepository: ShopsWarningMaskRepository,
) : ViewModel() {

    /**
     * Reads isVisible false until the repository emits its first value.
     */
    private val _uiState = MutableStateFlow(ShopsWarningMaskUiState())
    val uiState: StateFlow<ShopsWarningMaskUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            shopsWarningMaskRepository.getIsShopsWarningMaskVisible().collect { isVisible ->
                _uiState.value = _uiState.value.copy(isVisible = isVisible)
            }
        }
    }

    /** 警告を承諾し、以降マスクを表示しないようにする */
    fun accept(): Job = viewModelScope.launch(Dispatchers.IO) {
        // The UI state updates only when the init collection receives this change.
        shopsWarningMaskRepository.setIsShopsWarningMaskVisible(false)
    }

}
