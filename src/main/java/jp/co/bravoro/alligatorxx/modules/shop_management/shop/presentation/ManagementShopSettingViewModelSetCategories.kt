package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory
import kotlinx.coroutines.launch

fun ManagementShopSettingViewModel.setCategories(newCategories: List<ManagementShopCategory>) {
	viewModelScope.launch {
		// A non-empty selection clears the category validation flag
		if (newCategories.isNotEmpty()) {
			_uiState.value = _uiState.value.copy(
				isNotCategoryValidated = false
			)
		}
		
		// Categories are stored even when empty; an empty list leaves isNotCategoryValidated as it
		// was.
		_uiState.value = _uiState.value.copy(
			categories = newCategories
		)
	}
}
