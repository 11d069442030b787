/*
 * Exposes the preview's UI state as a read-only StateFlow, filled once at creation from values
 * stored in SavedStateHandle.
 */
package jp.co.bravoro.alligatorxx.modules.preview_image.presentation

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PreviewImageViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle): ViewModel() {
    private val _uiState = MutableStateFlow(PreviewImageUiState())
    val uiState: StateFlow<PreviewImageUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The thumbnail is read from the "square" key; a missing key leaves that field as
            // Uri.EMPTY, so observers get an empty URI instead of null.
            _uiState.value = _uiState.value.copy(
                original = savedStateHandle["original"] ?: Uri.EMPTY,
                thumbnail = savedStateHandle["square"] ?: Uri.EMPTY
            )
        }
    }
}
