/*
 * Loads attribute rates once when the ViewModel is created and exposes them as a read-only
 * StateFlow. The init block launches fetch on the main dispatcher. fetch turns the API response
 * into an AttributeRate, with total as the sum of the nine per-animal values, and emits a copy of
 * the state with isLoaded set. A null response returns before any emit, so the state keeps its
 * defaults and isLoaded stays false.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.attribute_rate.api.AttributeRateApiService
import jp.co.bravoro.alligatorxx.modules.attribute_rate.data.AttributeRate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AttributeRateViewModel @Inject constructor(private val attributeRateApiService: AttributeRateApiService) :
    ViewModel() {

    // UI、Fragmentからアクセスされるステート
    private val _uiState: MutableStateFlow<AttributeRateUiState> =
        MutableStateFlow(AttributeRateUiState())

    val uiState: StateFlow<AttributeRateUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.Main) {
            fetch()
        }
    }

    suspend fun fetch() {
        val attributeRateResponse = attributeRateApiService.fetch() ?: return
        val attributeRateResponseData = attributeRateResponse.data

        // mapOf keeps insertion order, so the keys come out in this order; per-animal values 1
        // through 9 would give a total of 45.
        val map = mapOf<String, Int>(
            "bison" to attributeRateResponseData.bison,
            "bear" to attributeRateResponseData.bear,
            "pig" to attributeRateResponseData.pig,
            "wolf" to attributeRateResponseData.wolf,
            "panther" to attributeRateResponseData.panther,
            "kong" to attributeRateResponseData.kong,
            "dog" to attributeRateResponseData.dog,
            "monkey" to attributeRateResponseData.monkey,
            "cat" to attributeRateResponseData.cat,
        )

        // Copying the current value keeps other state fields; each call to fetch replaces the
        // previous attribute rate.
        _uiState.emit(
            _uiState.value.copy(
                attributeRate = AttributeRate(
                    attributeRateResponseData.attributeLevel,
                    attributeRateResponseData.mainAttribute,
                    attributeRateResponseData.subAttribute,
                    map.values.sum(),
                    map
                ),
                isLoaded = true
            )
        )
    }

}
