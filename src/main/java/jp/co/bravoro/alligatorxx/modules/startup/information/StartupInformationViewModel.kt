package jp.co.bravoro.alligatorxx.modules.startup.information

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StartupInformationViewModel @Inject constructor(
    private val startupInformationModel: StartupInformationModel,
) : ViewModel() {
    private val _uiState = MutableStateFlow(StartupInformationUiState())
    val uiState: StateFlow<StartupInformationUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val information = startupInformationModel.get()
            _uiState.value = StartupInformationUiState(
                title = information.title,
                description = information.description,
                date = information.date,
            )
        }
    }

    /**
     * Saves the key of the information on display, so it is not shown again.
     */
    fun shown() = viewModelScope.launch {
        startupInformationModel.shown()
    }
}
