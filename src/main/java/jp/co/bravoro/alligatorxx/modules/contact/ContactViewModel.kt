/*
 * Exposes read-only UI state whose email is loaded once at creation from the repository, with null
 * mapped to an empty string.
 */
package jp.co.bravoro.alligatorxx.modules.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ContactViewModel @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    /**
     * Starts with an empty email so collectors get a value before loading completes.
     */
    private val _uiState = MutableStateFlow(ContactUiState())
    val uiState: StateFlow<ContactUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Later email changes are not observed, since first() stops after one value.
            _uiState.value = _uiState.value.copy(email = userPreferencesRepository.email.first() ?: "")
        }
    }
}
