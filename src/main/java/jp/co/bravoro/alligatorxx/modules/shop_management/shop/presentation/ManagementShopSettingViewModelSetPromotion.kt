package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ManagementShopSettingViewModel.setPromotion(newPromotion: String) {
	viewModelScope.launch {
		// Longer than 30 characters is dropped whole, keeping the old promotion.
		if (newPromotion.length > PROMOTION_MAX_LENGTH) return@launch
		
		_uiState.value = _uiState.value.copy(
			promotion = newPromotion
		)
	}
}
