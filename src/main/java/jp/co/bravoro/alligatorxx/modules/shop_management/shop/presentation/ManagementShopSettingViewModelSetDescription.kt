package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ManagementShopSettingViewModel.setDescription(newDescription: String) {
	viewModelScope.launch {
		// Text over DESCRIPTION_MAX_LENGTH is rejected whole; the stored description stays
		// unchanged.
		if (newDescription.length > DESCRIPTION_MAX_LENGTH) return@launch
		
		_uiState.value = _uiState.value.copy(
			description = newDescription
		)
	}
}
