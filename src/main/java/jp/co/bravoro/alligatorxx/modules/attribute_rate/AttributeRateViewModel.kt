/*
 * Loads the attribute rate once, when the ViewModel is created, and exposes it as a read-only
 * StateFlow. Observers first see the default state with isLoaded false, then one update with the
 * fetched rate.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AttributeRateViewModel @Inject constructor(
    private val attributeRateModel: AttributeRateModel
) : ViewModel() {

    private val _uiState = MutableStateFlow(AttributeRateUiState())
    val uiState: StateFlow<AttributeRateUiState> = _uiState.asStateFlow()

    init {
        // A failed fetch still ends with isLoaded true, carrying the zero default.
        viewModelScope.launch(Dispatchers.Main) {
            with(_uiState.value) {
                val attributeRate = attributeRateModel.fetch()
                _uiState.emit(copy(attributeRate = attributeRate, isLoaded = true))
            }
        }
    }
}
