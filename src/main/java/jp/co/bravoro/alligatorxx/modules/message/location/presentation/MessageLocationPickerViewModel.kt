/*
 * Keeps the picker's map position as observable state. When the ViewModel is created, it loads the
 * saved current location from user preferences on an IO coroutine. Each map move then overwrites
 * that position.
 */
package jp.co.bravoro.alligatorxx.modules.message.location.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.location.LatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

@HiltViewModel
class MessageLocationPickerViewModel @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(MessageLocationPickerUiState())
    val uiState: StateFlow<MessageLocationPickerUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val initial = _uiState.value
            val saved = userPreferencesRepository.data.first().currentLocation
            // compareAndSet writes the saved location only if the state is unchanged since launch.
            // A move made while preferences were still loading is therefore not replaced by the
            // stored value.
            _uiState.compareAndSet(initial, initial.copy(latLng = saved))
        }
    }

    fun onMove(latLng: LatLng) {
        _uiState.value = _uiState.value.copy(latLng = latLng)
    }
}
