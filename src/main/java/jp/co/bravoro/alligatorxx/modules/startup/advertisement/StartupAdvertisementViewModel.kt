/*
 * ViewModel for a startup advertisement screen. On creation it loads advertisements and puts a
 * random one into the UI state, while a second coroutine counts down once per second and turns on
 * closable at zero. UI callbacks record impressions and clicks, emit one-shot open or close
 * events, and switch dialog flags in the state depending on whether payment is enabled.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementModel
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StartupAdvertisementViewModel @Inject constructor(
    private val advertisementModel: AdvertisementModel,
    private val startupAdvertisementModel: StartupAdvertisementModel,
    private val premiumRepository: PremiumRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(StartupAdvertisementUiState())
    val uiState = _uiState.asStateFlow()
    private val _closable = MutableStateFlow(false)
    val closable = _closable.asStateFlow()
    /**
     * Created without replay, so an event emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    private val _shouldClose = MutableSharedFlow<Boolean>()
    val shouldClose = _shouldClose.asSharedFlow()
    private val _shouldOpen = MutableSharedFlow<StartupAdvertisement>()
    val shouldOpen = _shouldOpen.asSharedFlow()

    init {
        viewModelScope.launch {
            val startupAdvertisements =
                startupAdvertisementModel.get()
            if (startupAdvertisements.isNotEmpty())
                // The emptiness check is needed because random() throws on an empty collection;
                // with no advertisements the state keeps its default.
                _uiState.value = _uiState.value.copy(startupAdvertisement = startupAdvertisements.random())
        }
        // Counts down once per second; closing is allowed when it reaches zero.
        viewModelScope.launch {
            // When the initial countdown is not positive, no timer runs.
            if (_uiState.value.countDown <= 0) return@launch
            delay(1000L)
            // For a start value of 3 the state goes to 2, 1 and then 0 at one-second steps, and
            // closable becomes true on the third tick just before the loop exits.
            while (true) {
                _uiState.value = _uiState.value.copy(countDown = _uiState.value.countDown - 1)
                _closable.value = _uiState.value.countDown == 0
                if (_uiState.value.countDown <= 0) return@launch
                delay(1000L)
            }
        }
    }

    fun onShow(startupAdvertisement: StartupAdvertisement) = viewModelScope.launch {
        advertisementModel.impression(startupAdvertisement.id)
    }

    fun onClick(startupAdvertisement: StartupAdvertisement) = viewModelScope.launch {
        advertisementModel.click(startupAdvertisement.id)
        _shouldOpen.emit(startupAdvertisement)
    }

    fun shouldClose() = viewModelScope.launch {
        _shouldClose.emit(true)
    }

    /**
     * Without payment enabled, the premium induction flag is set instead of the hide confirmation,
     * so only one of the two is turned on per call.
     */
    fun shouldHide() = viewModelScope.launch {
        val paymentEnabled = premiumRepository.isEnabled()
        if (!paymentEnabled) {
            _uiState.value = _uiState.value.copy(showInductionPremium = true)
            return@launch
        }
        _uiState.value = _uiState.value.copy(showConfirmHide = true)
    }
    fun hideInductionPremium() = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(showInductionPremium = false)
    }
    fun hideConfirmHide() = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(showConfirmHide = false)
    }
    /**
     * Only delegates to the model; the UI state is left unchanged here.
     */
    fun hide(startupAdvertisement: StartupAdvertisement) = viewModelScope.launch {
        startupAdvertisementModel.hide(startupAdvertisement)
    }
}
