package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ManagementShopSettingViewModel.setName(newName: String) {
	viewModelScope.launch {
		// An over-long name returns before the flag check, so it neither stores nor clears
		// validation.
		if (newName.length > NAME_MAX_LENGTH) return@launch
		// A non-empty name clears the name validation flag
		if (newName.isNotEmpty()) {
			_uiState.value = _uiState.value.copy(
				isNotNameValidated = false
			)
		}
		
		_uiState.value = _uiState.value.copy(
			name = newName
		)
	}
}
