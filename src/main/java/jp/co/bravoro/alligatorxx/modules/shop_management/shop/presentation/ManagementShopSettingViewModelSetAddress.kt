package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Longer input is ignored, not truncated, so the previous address stays.
 */
fun ManagementShopSettingViewModel.setAddress(newAddress: String) {
	viewModelScope.launch {
		if (newAddress.length > ADDRESS_MAX_LENGTH) return@launch
		
		_uiState.value = _uiState.value.copy(
			address = newAddress
		)
	}
}
