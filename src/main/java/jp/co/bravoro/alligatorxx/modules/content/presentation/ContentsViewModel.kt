/*
 * Holds the contents screen's UI state and gates drawer navigation. navigate() checks premium
 * status and, for one destination, the stored attribute level; a blocked request sets a flag in
 * uiState, and an allowed one emits the id on navigate for the UI to act on. The hide functions
 * clear those flags when the dialogs close.
 */
package jp.co.bravoro.alligatorxx.modules.content.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ContentsViewModel @Inject constructor(
    private val premiumRepository: PremiumRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(ContentsUiState())
    val uiState: StateFlow<ContentsUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until collectors take the id, and an id emitted
     * while nothing collects is dropped, not replayed.
     */
    private val _navigate = MutableSharedFlow<Int>()
    val navigate: SharedFlow<Int> = _navigate.asSharedFlow()

    /**
     * Drawer selections pass through here. The attribute rate needs premium or an attribute level
     * of at least 40, the block list needs premium; otherwise the id is emitted for navigation.
     */
    fun navigate(id: Int) = viewModelScope.launch {
        // Premium status is read for every id, including ones that are not gated.
        val isPremium = premiumRepository.isEnabled()
        when (id) {
            R.id.attributeRateFragment -> {
                // first() reads the stored level once for this request rather than observing it.
                val attributeLevel = userPreferencesRepository.attributeLevel.first()
                // Example: level 39 without premium shows the lock with unlockLevel 40; level 40,
                // or any level with premium, falls through to the emit.
                if (!isPremium && attributeLevel < ATTRIBUTE_RATE_UNLOCK_LEVEL) {
                    // copy keeps the other state fields and records the level and threshold for
                    // the lock dialog.
                    _uiState.value = _uiState.value.copy(
                        showFeatureLock = true,
                        attributeLevel = attributeLevel,
                        unlockLevel = ATTRIBUTE_RATE_UNLOCK_LEVEL,
                    )
                    // Returning here skips the emit, so the screen does not navigate while the
                    // lock is shown.
                    return@launch
                }
            }

            R.id.blockFragment -> {
                if (!isPremium) {
                    _uiState.value = _uiState.value.copy(showInductionPremium = true)
                    return@launch
                }
            }
        }
        // Ids other than the two gated ones always reach this emit.
        _navigate.emit(id)
    }

    fun hidePremiumInduction() {
        _uiState.value = _uiState.value.copy(showInductionPremium = false)
    }

    fun hideFeatureLock() {
        _uiState.value = _uiState.value.copy(showFeatureLock = false)
    }

    private companion object {
        const val ATTRIBUTE_RATE_UNLOCK_LEVEL = 40
    }
}
