/*
 * Backs the settings screen by holding its state and saving it. On creation it mirrors the stored
 * user-protection flag into the UI state. It also loads the remote settings once and pushes the ad
 * and unit preferences into local repositories. Each setter launches a coroutine that copies one
 * field into the state. save sends the current state to the API, then writes it locally, then
 * signals on saved.
 */
package jp.co.bravoro.alligatorxx.modules.setting.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.advertisement.data.AdvertisementBannerRepository
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.profile.data.PublicBreeding
import jp.co.bravoro.alligatorxx.modules.setting.api.SettingApiService
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingViewModel @Inject constructor(
    private val settingApiService: SettingApiService,
    private val premiumRepository: PremiumRepository,
    private val settingRepository: SettingRepository,
    private val advertisementRepository: AdvertisementBannerRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SettingUiState())
    val uiState: StateFlow<SettingUiState> = _uiState.asStateFlow()

    /**
     * With no replay, a save completion emitted while nothing collects is dropped.
     */
    private val _saved = MutableSharedFlow<Unit>()
    val saved: SharedFlow<Unit> = _saved.asSharedFlow()

    companion object {
        // The limit counts String length units, which setMatchMessage uses for truncation.
        const val MATCH_MESSAGE_MAX_LENGTH = 200
    }

    init {
        viewModelScope.launch {
            // This collection lasts as long as the ViewModel. Any later change in the repository
            // overwrites isUserProtection in the state, including a value set through
            // setIsUserProtection.
            settingRepository.isUserProtection.collect { isProtected ->
                _uiState.value = _uiState.value.copy(isUserProtection = isProtected)
            }
        }

        viewModelScope.launch {
            // A null response or null data ends the load here. The state keeps its earlier values
            // and the ad and unit repositories are left untouched.
            val data = withContext(Dispatchers.IO) { settingApiService.get() }?.data ?: return@launch
            _uiState.value = _uiState.value.copy(
                publicBreeding = data.publicBreeding,
                isJoinPopularUser = data.isJoinPopularUser,
                matchMessage = data.matchMessage,
                // Ads can only be turned off by premium users
                isShowAd = if (premiumRepository.isEnabled()) data.isShowAd else true,
                unitSystem = data.unit
            )

            val isPremium = premiumRepository.isEnabled()
            // Ads stay enabled for every non-premium user, and premium users follow the server
            // flag. For example, non-premium gives true, and premium with isShowAd false gives
            // false.
            advertisementRepository.setEnabled(!isPremium || data.isShowAd)
            settingRepository.setUnitSystem(data.unit)
        }
    }

    fun setPublicBreeding(publicBreeding: PublicBreeding): Job = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(publicBreeding = publicBreeding)
    }

    fun setIsJoinPopularUser(isJoinPopularUser: Boolean): Job = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(isJoinPopularUser = isJoinPopularUser)
    }

    fun setMatchMessage(matchMessage: String): Job = viewModelScope.launch {
        // A 250-character message keeps its first 200 characters, and a 200-character message
        // passes unchanged.
        val limited = if (matchMessage.length > MATCH_MESSAGE_MAX_LENGTH) {
            matchMessage.substring(0, MATCH_MESSAGE_MAX_LENGTH)
        } else matchMessage
        _uiState.value = _uiState.value.copy(matchMessage = limited)
    }

    fun setIsShowAd(isShowAd: Boolean): Job = viewModelScope.launch {
        // For non-premium users the requested value is discarded and the premium prompt is raised
        // instead; hidePremiumInduction clears it.
        if (premiumRepository.isEnabled()) {
            _uiState.value = _uiState.value.copy(isShowAd = isShowAd)
        } else {
            _uiState.value = _uiState.value.copy(showPremiumInduction = true)
        }
    }

    fun hidePremiumInduction(): Job = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(showPremiumInduction = false)
    }

    fun setUnitSystem(unitSystem: UnitSystem): Job = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(unitSystem = unitSystem)
    }

    fun setIsUserProtection(isUserProtection: Boolean): Job = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(isUserProtection = isUserProtection)
    }

    fun save(): Job = viewModelScope.launch {
        // The loading flag covers only the API call, not the local writes that follow.
        _uiState.value = _uiState.value.copy(isLoading = true)
        withContext(Dispatchers.IO) {
            // The values are read from uiState when the call runs, so every setter launched
            // earlier is reflected.
            settingApiService.save(
                uiState.value.publicBreeding,
                uiState.value.isJoinPopularUser,
                uiState.value.matchMessage,
                uiState.value.isShowAd,
                uiState.value.unitSystem
            )
        }
        _uiState.value = _uiState.value.copy(isLoading = false)
        withContext(Dispatchers.IO) {
            // This writes isShowAd as-is, without the premium check used in init.
            advertisementRepository.setEnabled(uiState.value.isShowAd)
            settingRepository.setUnitSystem(uiState.value.unitSystem)
            settingRepository.setIsUserProtection(uiState.value.isUserProtection)
        }
        // Collectors are notified only after both the API save and the local writes have finished.
        _saved.emit(Unit)
    }
}
