package jp.co.bravoro.alligatorxx.modules.startup.information

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StartupInformationViewModel @Inject constructor(
    private val startupInformationModel: StartupInformationModel,
) : ViewModel() {
    private val _uiState = MutableStateFlow(StartupInformationUiState())
    val uiState: StateFlow<StartupInformationUiState> = _uiState.asStateFlow()

    /**
     * Each close() emits once; the sheet (StartupInformationFragment) dismisses itself on it.
     */
    private val _close = MutableSharedFlow<Unit>()
    val close: SharedFlow<Unit> = _close.asSharedFlow()

    init {
        load()
    }

    fun load() = viewModelScope.launch {
        val information = startupInformationModel.get()
        _uiState.value = StartupInformationUiState(
            title = information.title,
            description = information.description,
            date = information.date,
        )
    }

    /**
     * Saves the key of the information on display, so it is not shown again.
     */
    fun shown() = viewModelScope.launch {
        startupInformationModel.shown()
    }

    /**
     * Saves the key of the information on display, as shown() does, then asks the sheet to close.
     */
    fun close() = viewModelScope.launch {
        startupInformationModel.shown()
        _close.emit(Unit)
    }
}
