/*
 * Exposes terms-screen state as a read-only StateFlow and keeps its email in step with the stored
 * user preferences. A collector launched at construction maps each preferences value to its mail
 * field and copies it into the state, so readers first see the empty default.
 */
package jp.co.bravoro.alligatorxx.modules.terms_of_service.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class TermsOfServiceViewModel @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(TermsOfServiceUiState())
    val uiState: StateFlow<TermsOfServiceUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled when the view model is cleared.
            // Each preferences emission overwrites the email, including with an empty value.
            userPreferencesRepository.data.map { it.mail }
                .collect { mail ->
                    _uiState.value = _uiState.value.copy(email = mail)
                }
        }
    }
}
