/*
 * Exposes the stored email as UI state. The state starts with an empty email, and in
 * viewModelScope it is replaced by the first value of the repository's email flow. A null email
 * becomes "". Only that first emission is read, so later changes to the stored email do not reach
 * uiState.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement_recruit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AdvertiseRecruitViewModel @Inject constructor(
  private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {
  /**
   * Written only inside this class; observers get the read-only uiState view.
   */
  private val _uiState: MutableStateFlow<AdvertiseRecruitUiState> = MutableStateFlow(AdvertiseRecruitUiState())
  val uiState: StateFlow<AdvertiseRecruitUiState> = _uiState.asStateFlow()
  init {
    viewModelScope.launch {
      _uiState.value = _uiState.value.copy(
        email = userPreferencesRepository.email.first().orEmpty(),
      )
    }
  }
}
