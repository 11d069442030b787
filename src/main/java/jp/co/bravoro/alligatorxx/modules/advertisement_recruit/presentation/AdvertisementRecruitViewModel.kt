/*
 * Exposes the recruit screen state as a read-only StateFlow and fills in the email once, when the
 * view model is created, from the stored user preferences.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement_recruit.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AdvertisementRecruitViewModel @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(AdvertisementRecruitUiState())
    val uiState: StateFlow<AdvertisementRecruitUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Only the first emitted email is read, so later changes to the stored email are not
            // pushed into the state; a null email becomes an empty string.
            _uiState.value = _uiState.value.copy(email = userPreferencesRepository.email.first().orEmpty())
        }
    }
}
