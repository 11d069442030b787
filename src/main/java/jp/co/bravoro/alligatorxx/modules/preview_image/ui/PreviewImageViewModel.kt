/*
 * Holds the image preview state as a flow that observers collect. Each setter replaces one URI by
 * copying the current state and leaves the other URI unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.preview_image.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PreviewImageViewModel @Inject constructor() : ViewModel() {
    private val _uiState = MutableStateFlow(PreviewImageUiState())
    val uiState: StateFlow<PreviewImageUiState> = _uiState.asStateFlow()

    /**
     * Replaces the full-size URI; passing Uri.EMPTY resets it to the default.
     */
    fun setOriginal(original: Uri) {
        _uiState.value = _uiState.value.copy(
            original = original,
        )
    }

    fun setThumbnail(thumbnail: Uri) {
        _uiState.value = _uiState.value.copy(
            thumbnail = thumbnail,
        )
    }
}
