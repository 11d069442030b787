package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ManagementShopSettingViewModel.setOther(newOther: String) {
	viewModelScope.launch {
		// Over-long input is ignored rather than cut, keeping the previous value.
		if (newOther.length > OTHER_MAX_LENGTH) return@launch
		
		_uiState.value = _uiState.value.copy(
			other = newOther
		)
	}
}
