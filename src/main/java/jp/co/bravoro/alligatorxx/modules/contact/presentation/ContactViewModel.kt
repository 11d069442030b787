/*
 * Mirrors the stored mail preference into a read-only StateFlow of ContactUiState for the contact
 * screen.
 */
package jp.co.bravoro.alligatorxx.modules.contact.presentation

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
class ContactViewModel @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    /**
     * A StateFlow skips equal values, so an unchanged mail does not re-notify collectors.
     */
    private val _uiState = MutableStateFlow(ContactUiState())
    val uiState: StateFlow<ContactUiState> = _uiState.asStateFlow()

    init {
        // Collects for the ViewModel's lifetime, and viewModelScope cancels it on clearing; until
        // the first emission, email stays empty.
        viewModelScope.launch {
            userPreferencesRepository.data
                .map { it.mail }
                .collect { email ->
                    _uiState.value = _uiState.value.copy(email = email)
                }
        }
    }
}
