/*
 * Builds one initial map state from the saved latitude and longitude and exposes it read-only as a
 * StateFlow.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation.messageMapViewer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MessageMapViewerViewModel @Inject constructor(savedStateHandle: SavedStateHandle): ViewModel() {
    /**
     * A missing key falls back to 0.0, so absent arguments give LatLng(0.0, 0.0) rather than a
     * null location.
     */
    private val latitude: Double = savedStateHandle["latitude"] ?: 0.0
    private val longitude: Double = savedStateHandle["longitude"] ?: 0.0

    private val _uiState = MutableStateFlow(MessageMapViewerUiState(
        location = LatLng(latitude, longitude )
    ))
    val uiState: StateFlow<MessageMapViewerUiState> = _uiState.asStateFlow()
}
