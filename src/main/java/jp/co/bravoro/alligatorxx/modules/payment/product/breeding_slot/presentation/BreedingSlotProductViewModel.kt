/*
 * Backs a breeding-slot purchase screen by holding a single BreedingSlotUiState that the UI
 * observes and that the methods replace with copies on the main thread. On creation it starts the
 * billing session, mirrors the slot count and billing service errors into the state, and loads
 * products. Loading builds both the display list and a product-id map of ProductDetails.
 * Purchasing needs both, matched through the selected index. The session is ended when the
 * ViewModel is cleared.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.presentation

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingSessionManager
import jp.co.bravoro.alligatorxx.modules.payment.data.ConsumptionProduct
import jp.co.bravoro.alligatorxx.modules.payment.data.ResponseCode
import jp.co.bravoro.alligatorxx.modules.payment.domain.CompletePurchasesUseCase
import jp.co.bravoro.alligatorxx.modules.payment.domain.MapConsumptionProductDetailsUseCase
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.data.BreedingSlotRepository
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.domain.ConvertProductDetailsToBreedingSlotProductsUseCase
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.domain.FetchBreedingSlotProductDetailsUseCase
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.domain.FetchBreedingSlotProductsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BreedingSlotProductViewModel @Inject constructor(
    private val billingSessionManager: BillingSessionManager,
    private val billingManager: BillingManager,
    private val breedingSlotRepository: BreedingSlotRepository,
    private val fetchBreedingSlotProductsUseCase: FetchBreedingSlotProductsUseCase,
    private val fetchBreedingSlotProductDetailsUseCase: FetchBreedingSlotProductDetailsUseCase,
    private val mapConsumptionProductDetailsUseCase: MapConsumptionProductDetailsUseCase,
    private val convertProductDetailsToBreedingSlotProductsUseCase: ConvertProductDetailsToBreedingSlotProductsUseCase,
    private val completePurchasesUseCase: CompletePurchasesUseCase,
) : ViewModel() {
    /**
     * Every update replaces the whole state with a copy, so fields not named in a copy keep their
     * current values.
     */
    private val _uiState = MutableStateFlow(BreedingSlotUiState())
    val uiState: StateFlow<BreedingSlotUiState> = _uiState.asStateFlow()
    /**
     * Keyed by product id. It is written by fetch and read by purchase, and stays empty until the
     * first fetch finishes, so a purchase before that does nothing.
     */
    private var productDetailsMap: Map<String, ProductDetails> = emptyMap()

    fun setDebugMode(debugMode: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(debugMode = debugMode)
    }

    /**
     * isRefreshing brackets the whole fetch, while fetch separately sets and clears isLoading
     * inside it.
     */
    fun refresh() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isRefreshing = true)
        fetch()
        _uiState.value = _uiState.value.copy(isRefreshing = false)
    }

    private suspend fun fetch() = withContext(Dispatchers.Main) {
        // Loading also clears any earlier billing service error.
        _uiState.value = _uiState.value.copy(
            isLoading = true,
            isServiceUnavailable = false,
            isServiceDisconnected = false,
        )
        // The use cases run in order on the IO dispatcher. The same details feed both the id map
        // used for purchasing and the list shown on screen.
        val products = withContext(Dispatchers.IO) {
            val consumptionProducts = fetchBreedingSlotProductsUseCase()
            val details = fetchBreedingSlotProductDetailsUseCase(consumptionProducts)
            productDetailsMap = mapConsumptionProductDetailsUseCase(details)
            convertProductDetailsToBreedingSlotProductsUseCase(details)
        }
        // The products are published before isLoading is cleared, so the list is already in place
        // when loading ends.
        _uiState.value = _uiState.value.copy(products = products)
        _uiState.value = _uiState.value.copy(isLoading = false)
    }

    fun select(consumptionProduct: ConsumptionProduct) = viewModelScope.launch(Dispatchers.Main) {
        // indexOf compares by equality and yields -1 when the product is not in the current list;
        // purchase then finds nothing to buy.
        _uiState.value = _uiState.value.copy(selected = _uiState.value.products.indexOf(consumptionProduct))
    }

    fun purchase(activity: Activity) = viewModelScope.launch(Dispatchers.Main) {
        // getOrNull turns a -1 or stale index into null, so purchase returns quietly instead of
        // throwing.
        val selectedProduct = uiState.value.products.getOrNull(uiState.value.selected) ?: return@launch
        val productDetails = productDetailsMap[selectedProduct.productId] ?: return@launch
        billingManager.purchase(activity, productDetails)
    }

    fun showDescriptions() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showDescriptions = true)
    }

    fun hideDescriptions() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showDescriptions = false)
    }

    /**
     * isLoading covers both fetching the existing purchases and passing them on to be completed.
     */
    fun restore() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isLoading = true)
        val purchases = billingManager.getPurchases()
        completePurchasesUseCase(purchases)
        _uiState.value = _uiState.value.copy(isLoading = false)
    }

    /**
     * These four coroutines are launched independently, so the first fetch is not made to wait for
     * the billing session start to finish.
     */
    init {
        viewModelScope.launch {
            billingSessionManager.start()
        }
        viewModelScope.launch(Dispatchers.Main) {
            breedingSlotRepository.count.collect { count ->
                _uiState.value = _uiState.value.copy(maxBreedingSlot = count)
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            billingManager.responseCode.collect { code ->
                if (code == ResponseCode.SERVICE_UNAVAILABLE) {
                    _uiState.value = _uiState.value.copy(isServiceUnavailable = true)
                }
                if (code == ResponseCode.SERVICE_DISCONNECTED) {
                    _uiState.value = _uiState.value.copy(isServiceDisconnected = true)
                }
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            fetch()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the billing session that init started, tying its lifetime to this ViewModel.
        billingSessionManager.end()
    }
}
