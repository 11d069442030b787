/*
 * Rotates advertisement banners: the list is loaded once at creation and, if it is non-empty, a
 * loop publishes one banner through advertisementBanner every ten seconds. isEnabled decides from
 * the ad setting, the premium state and the list whether anything shows. onShow and onClick record
 * impressions and clicks in advertisementModel, and a click then emits the banner on shouldOpen.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementModel
import jp.co.bravoro.alligatorxx.modules.advertisement.data.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.domain.AdvertisementBannerModel
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class AdvertisementBannerViewModel @Inject constructor(
    private val advertisementModel: AdvertisementModel,
    private val advertisementBannerModel: AdvertisementBannerModel,
    premiumRepository: PremiumRepository,
) : ViewModel() {

    /**
     * Counts rotation steps; it is taken modulo the list size, so it keeps growing instead of
     * wrapping.
     */
    private var _currentIndex: Int = 0

    private val _advertisementBanner = MutableStateFlow<AdvertisementBanner?>(null)
    val advertisementBanner: StateFlow<AdvertisementBanner?> = _advertisementBanner.asStateFlow()

    private val advertisementBannerList: MutableStateFlow<List<AdvertisementBanner>> = MutableStateFlow(listOf())
    /**
     * True when ads are switched on or premium is not purchased, and the list is non-empty; for
     * example, premium purchased with ads off gives false whatever the list holds.
     */
    val isEnabled: Flow<Boolean> = combine(
        advertisementBannerModel.isEnabled,
        premiumRepository.isEnabled,
        advertisementBannerList
    ) { isAdEnabled, isPurchased, list ->
        (isAdEnabled || !isPurchased) && list.isNotEmpty()
    }

    /**
     * With no replay or buffer, a banner emitted while nothing collects is dropped.
     */
    private val _shouldOpen = MutableSharedFlow<AdvertisementBanner>()
    val shouldOpen: SharedFlow<AdvertisementBanner> = _shouldOpen.asSharedFlow()

    init {
        viewModelScope.launch {
            advertisementBannerList.value = advertisementBannerModel.get()
            // Rotation starts only for a non-empty list, since the modulo by size would fail on
            // zero.
            if (advertisementBannerList.value.isNotEmpty()) {
                startRotation()
            }
        }
    }

    private fun startRotation() = viewModelScope.launch {
        while (true) {
            // With three banners, step 4 shows index 1.
            _advertisementBanner.value = advertisementBannerList.value[_currentIndex % advertisementBannerList.value.size]
            _currentIndex ++
            delay(10000)
        }
    }

    fun onShow(advertisementBanner: AdvertisementBanner) = viewModelScope.launch {
        advertisementModel.impression(advertisementBanner.id)
    }

    fun onClick(advertisementBanner: AdvertisementBanner) = viewModelScope.launch {
        advertisementModel.click(advertisementBanner.id)
        _shouldOpen.emit(advertisementBanner)
    }

    fun setEnabled(enabled: Boolean): Job = viewModelScope.launch {
        advertisementBannerModel.setEnabled(enabled)
    }
}
