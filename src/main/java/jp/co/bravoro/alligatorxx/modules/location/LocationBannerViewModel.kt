/*
 * Rotates location banners through a single StateFlow and turns taps on them into UI signals.
 * refresh, run once from init, loads the list from LocationBannerModel and publishes one entry.
 * Impressions and clicks go to AdvertisementModel, and a click is then sent through shouldOpen. A
 * close tap raises either the premium prompt or the close confirmation, and each stays raised
 * until its dismiss method resets it. Every public method launches in viewModelScope and returns
 * the Job.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementModel
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LocationBannerViewModel @Inject constructor(
    private val advertisementModel: AdvertisementModel,
    private val locationBannerModel: LocationBannerModel,
    private val premiumRepository: PremiumRepository,
) : ViewModel() {

    /**
     * Rotation counter that only grows while banners exist; it goes back to 0 only when the list
     * comes back empty.
     */
    private var currentIndex = 0

    private val _locationBanner = MutableStateFlow<LocationBanner?>(null)
    val locationBanner: StateFlow<LocationBanner?> = _locationBanner.asStateFlow()

    private var locationBannerList = listOf<LocationBanner>()

    /**
     * There is no replay buffer, so a banner emitted while nothing collects is dropped and a later
     * collector never sees it.
     */
    private val _shouldOpen = MutableSharedFlow<LocationBanner>()
    val shouldOpen: SharedFlow<LocationBanner> = _shouldOpen.asSharedFlow()

    private val _shouldShowInductionPremium = MutableStateFlow(false)
    val shouldShowInductionPremium: StateFlow<Boolean> = _shouldShowInductionPremium.asStateFlow()

    private val _shouldShowCloseConfirm = MutableStateFlow<LocationBanner?>(null)
    val shouldShowCloseConfirm: StateFlow<LocationBanner?> = _shouldShowCloseConfirm.asStateFlow()

    init {
        viewModelScope.launch { refresh() }
    }

    /**
     * Example: with three banners and currentIndex 4, this shows banners[1] and leaves
     * currentIndex at 5. With a single banner, every refresh emits an equal value, which StateFlow
     * does not deliver again.
     */
    fun refresh(): Job = viewModelScope.launch {
        locationBannerList = locationBannerModel.get()

        if (locationBannerList.isEmpty()) {
            _locationBanner.emit(null)
            currentIndex = 0
            return@launch
        }

        // Each refresh shows the next banner, wrapping around the list
        _locationBanner.emit(locationBannerList[currentIndex % locationBannerList.size])

        currentIndex++
    }

    fun onShow(locationBanner: LocationBanner): Job = viewModelScope.launch {
        advertisementModel.impression(locationBanner.id)
    }

    fun onClick(locationBanner: LocationBanner): Job = viewModelScope.launch {
        advertisementModel.click(locationBanner.id)
        _shouldOpen.emit(locationBanner)
    }

    fun onCloseClick(locationBanner: LocationBanner): Job = viewModelScope.launch {
        if (!premiumRepository.isEnabled()) {
            _shouldShowInductionPremium.emit(true)
            return@launch
        }

        _shouldShowCloseConfirm.emit(locationBanner)
    }

    fun dismissInductionPremium(): Job = viewModelScope.launch {
        _shouldShowInductionPremium.emit(false)
    }

    /**
     * refresh() starts its own coroutine that reloads the list once more. currentIndex is kept, so
     * the rotation carries on through the shortened list instead of restarting.
     */
    fun close(locationBanner: LocationBanner): Job = viewModelScope.launch {
        locationBannerModel.close(locationBanner)

        locationBannerList = locationBannerModel.get()
        refresh()
    }

    fun dismissCloseConfirm(): Job = viewModelScope.launch {
        _shouldShowCloseConfirm.emit(null)
    }
}
