/*
 * Holds the state of a premium subscription purchase screen and drives the billing flow behind it.
 * On creation it starts a billing session, copies the repository's premium status and limit date
 * and the billing response codes into one PremiumUiState flow, and loads the products. Loading
 * calls the product-id fetch, the detail fetch, the detail mapping and the product conversion in
 * that order on the IO dispatcher, and keeps the detail map for later purchases. A purchase needs
 * a valid selected index and a map entry keyed by that product's offerToken. Restore reads
 * existing purchases and completes them, and the session ends in onCleared.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingSessionManager
import jp.co.bravoro.alligatorxx.modules.payment.data.ResponseCode
import jp.co.bravoro.alligatorxx.modules.payment.data.SubscriptionProduct
import jp.co.bravoro.alligatorxx.modules.payment.domain.CompletePurchasesUseCase
import jp.co.bravoro.alligatorxx.modules.payment.domain.MapSubscriptionProductDetailsUseCase
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumProduct
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.domain.ConvertProductDetailsToPremiumProductsUseCase
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.domain.FetchPremiumProductDetailsUseCase
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.domain.FetchPremiumProductsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PremiumProductViewModel @Inject constructor(
    private val billingSessionManager: BillingSessionManager,
    private val billingManager: BillingManager,
    private val premiumRepository: PremiumRepository,

    private val fetchPremiumProductsUseCase: FetchPremiumProductsUseCase,
    private val fetchPremiumProductDetailsUseCase: FetchPremiumProductDetailsUseCase,
    private val mapSubscriptionProductDetailsUseCase: MapSubscriptionProductDetailsUseCase,
    private val convertProductDetailsToPremiumProductsUseCase: ConvertProductDetailsToPremiumProductsUseCase,
    private val completePurchasesUseCase: CompletePurchasesUseCase,
): ViewModel() {
    /**
     * Every change below copies the current state with new fields and reassigns it, so fields that
     * are not named keep their values.
     */
    private val _uiState = MutableStateFlow(PremiumUiState())
    val uiState: StateFlow<PremiumUiState> = _uiState.asStateFlow()

    /**
     * Empty until the first fetch finishes, so a purchase before then finds no entry and returns
     * without doing anything.
     */
    private var productDetailsMap = emptyMap<String, ProductDetails>()

    init {
        viewModelScope.launch {
            // Paired with end in onCleared, so one session spans the view model's life.
            billingSessionManager.start()
        }
        viewModelScope.launch(Dispatchers.Main) {
            premiumRepository.isEnabled.collect {
                _uiState.value = _uiState.value.copy(isPremium = it)
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            premiumRepository.limit.collect {
                _uiState.value = _uiState.value.copy(limitDate = it)
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            // Only these two codes set a flag, and other codes are ignored; the flags stay true
            // until the next fetch clears them.
            billingManager.responseCode.collect {
                if (it == ResponseCode.SERVICE_UNAVAILABLE)
                    _uiState.value = _uiState.value.copy(isServiceUnavailable = true)
                if (it == ResponseCode.SERVICE_DISCONNECTED)
                    _uiState.value = _uiState.value.copy(isServiceDisconnected = true)
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            fetch()
        }
    }

    private suspend fun fetch() = withContext(Dispatchers.Main) {
        // Clears both service flags before each load, so an error shown from an earlier attempt
        // goes away once a load starts.
        _uiState.value = _uiState.value.copy(
            isLoading = true,
            isServiceUnavailable = false,
            isServiceDisconnected = false
        )

        val products = withContext(Dispatchers.IO) {
            val productIds = fetchPremiumProductsUseCase()
            val productDetails = fetchPremiumProductDetailsUseCase(productIds)
            // The map is kept for purchase, while the converted list is what the screen shows.
            productDetailsMap = mapSubscriptionProductDetailsUseCase(productDetails)
            convertProductDetailsToPremiumProductsUseCase(productDetails)
        }

        // Products are published before isLoading drops, so the list is in place when loading
        // ends.
        _uiState.value = _uiState.value.copy(products = products)

        _uiState.value = _uiState.value.copy(isLoading = false)
    }

    fun refresh() = viewModelScope.launch(Dispatchers.Main) {
        // isRefreshing wraps fetch, which sets isLoading itself, so both flags are true during a
        // refresh.
        _uiState.value = _uiState.value.copy(isRefreshing = true)
        fetch()
        _uiState.value = _uiState.value.copy(isRefreshing = false)
    }

    fun select(premiumProduct: PremiumProduct) = viewModelScope.launch(Dispatchers.Main) {
        // indexOf compares with equals; a product not in the current list gives -1, which
        // getOrNull in purchase treats as no selection.
        _uiState.value = _uiState.value.copy(selected = _uiState.value.products.indexOf(premiumProduct))
    }

    fun purchase(activity: Activity) = viewModelScope.launch(Dispatchers.Main) {
        // A user who is already premium sees a warning instead of the billing flow.
        if (uiState.value.isPremium) {
            showPurchaseWarning()
            return@launch
        }

        val premiumProduct = uiState.value.products.getOrNull(uiState.value.selected) ?: return@launch
        val productDetails =
            productDetailsMap[premiumProduct.offerToken] ?: return@launch
        // The cast requires the selected product to be a SubscriptionProduct.
        billingManager.purchase(activity, productDetails, premiumProduct as SubscriptionProduct)
    }

    fun showDescriptions() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showDescriptions = true)
    }

    fun hideDescriptions() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showDescriptions = false)
    }

    fun restore() = viewModelScope.launch(Dispatchers.Main) {
        // Restore shows the general loading flag, not isRefreshing, while existing purchases are
        // read and completed.
        _uiState.value = _uiState.value.copy(isLoading = true)
        val purchases = billingManager.getPurchases()
        completePurchasesUseCase(purchases)
        _uiState.value = _uiState.value.copy(isLoading = false)
    }

    fun setDebugMode(debugMode: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(debugMode = debugMode)
    }

    override fun onCleared() {
        super.onCleared()
        billingSessionManager.end()
    }

    /**
     * Not launched in a coroutine, so it changes state on the caller's thread; purchase calls it
     * on Main.
     */
    fun showPurchaseWarning() {
        _uiState.value = _uiState.value.copy(showPurchaseWarning = true)
    }

    fun hidePurchaseWarning() {
        _uiState.value = _uiState.value.copy(showPurchaseWarning = false)
    }
}
