/*
 * Feeds the payment screen a single PaymentUiState built from billing and saved-state sources.
 * Creation starts a billing session that completes purchases already held, while separate
 * collectors mirror the selected tab, the purchasing flag and each new non-empty purchase batch.
 * Each update copies the current state and changes only its own field.
 */
package jp.co.bravoro.alligatorxx.modules.payment.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient.BillingResponseCode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingSessionManager
import jp.co.bravoro.alligatorxx.modules.payment.domain.CompletePurchasesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val billingSessionManager: BillingSessionManager,
    private val billingManager: BillingManager,
    private val completePurchasesUseCase: CompletePurchasesUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(PaymentUiState())
    val uiState: StateFlow<PaymentUiState> = _uiState.asStateFlow()
    val purchaseCompleted: SharedFlow<Unit> = billingManager.purchaseCompleted

    init {
        // startSession launches its own IO job, so this coroutine ends at once.
        viewModelScope.launch { startSession() }

        viewModelScope.launch(Dispatchers.Main) {
            // Page follows the saved-state "tab" entry, starting at the premium tab's value when
            // none is stored.
            savedStateHandle.getStateFlow("tab", PaymentTab.PREMIUM.value)
                .collect { page ->
                    _uiState.value = _uiState.value.copy(page = page)
                }
        }
        viewModelScope.launch(Dispatchers.Main) {
            billingManager.purchases.collect { newPurchases ->
                if (newPurchases.isNotEmpty()) {
                    // isLoading brackets the suspend call, so the screen shows loading until the
                    // batch is completed.
                    _uiState.value = _uiState.value.copy(isLoading = true)
                    completePurchasesUseCase(newPurchases)
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            billingManager.isPurchasing.collect { isPurchasing ->
                _uiState.value = _uiState.value.copy(isPurchasing = isPurchasing)
            }
        }
    }
    private fun startSession(): Job = viewModelScope.launch(Dispatchers.IO) {
        // Only OK and SERVICE_UNAVAILABLE change state; any other response code leaves the UI as
        // it was.
        when (billingSessionManager.start()) {
            BillingResponseCode.OK -> {
                _uiState.value = _uiState.value.copy(isLoading = true)
                // Purchases already on record are completed once per successful start; an empty
                // list skips the use case but still clears isLoading.
                val purchases = billingManager.getPurchases()
                if (purchases.isNotEmpty()) {
                    completePurchasesUseCase(purchases)
                }
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
            BillingResponseCode.SERVICE_UNAVAILABLE -> {
                _uiState.value = _uiState.value.copy(isServiceUnavailable = true)
            }
        }
    }
    override fun onCleared() {
        super.onCleared()
        // Pairs with start() in startSession so the billing connection lives no longer than this
        // ViewModel.
        billingSessionManager.end()
    }
}
