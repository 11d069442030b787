package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ManagementShopSettingViewModel.setUrl(newUrl: String) {
	viewModelScope.launch {
		// Length counts UTF-16 chars; longer URLs are ignored entirely.
		if (newUrl.length > URL_MAX_LENGTH) return@launch
		
		_uiState.value = _uiState.value.copy(
			url = newUrl
		)
	}
}
