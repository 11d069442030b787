package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media.ManagementShopSocialMediaAccount
import kotlinx.coroutines.launch

fun ManagementShopSettingViewModel.setSocialMediaAccount(
	accountIdentifier: String,
	socialMediaId: Int
) {
	viewModelScope.launch {
		if (accountIdentifier.length > SOCIAL_MEDIA_ACCOUNT_MAX_LENGTH) return@launch
		
		// Keeps at most one account per socialMediaId: any existing entry is removed and the new
		// one goes last. An empty identifier is still stored.
		val currentSocialMediaAccounts = _uiState.value.socialMediaAccounts.filter {
			it.socialMediaId != socialMediaId
		}.toMutableList()
		currentSocialMediaAccounts.add(
			ManagementShopSocialMediaAccount(
				socialMediaId = socialMediaId,
				accountName = accountIdentifier
			)
		)
		
		_uiState.value = _uiState.value.copy(
			socialMediaAccounts = currentSocialMediaAccounts
		)
	}
}
