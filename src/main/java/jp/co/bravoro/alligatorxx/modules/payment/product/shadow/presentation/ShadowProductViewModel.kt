/*
 * Drives a subscription purchase screen by keeping one ShadowUiState flow and updating it from
 * several sources. On creation it starts a billing session and ends it when the model is cleared.
 * It merges owned shadows from the repository, billing service errors and the loaded product list
 * into that state, and lets the UI pick one product and buy it. fetch loads product ids, their
 * store details and display products on IO, caching the details by offer token so purchase can
 * find them later. Every state write runs on Main and replaces the state with a modified copy.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.presentation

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
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.data.ShadowProduct
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.domain.ConvertProductDetailsToShadowProductsUseCase
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.domain.FetchShadowProductDetailsUseCase
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.domain.FetchShadowProductsUseCase
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShadowProductViewModel @Inject constructor(
  private val billingSessionManager: BillingSessionManager,
  private val billingManager: BillingManager,
  private val shadowRepository: ShadowRepository,
  private val fetchShadowProductsUseCase: FetchShadowProductsUseCase,
  private val fetchShadowProductDetailsUseCase: FetchShadowProductDetailsUseCase,
  private val mapSubscriptionProductDetailsUseCase: MapSubscriptionProductDetailsUseCase,
  private val convertProductDetailsToShadowProductsUseCase: ConvertProductDetailsToShadowProductsUseCase,
  private val completePurchasesUseCase: CompletePurchasesUseCase,
): ViewModel() {
  private val _uiState = MutableStateFlow(ShadowUiState())
  val uiState = _uiState.asStateFlow()

  /**
   * Keyed by offer token, which is how purchase looks entries up. It is rebuilt on every fetch and
   * stays empty until the first fetch finishes, so a purchase before then returns without doing
   * anything.
   */
  private var productDetailsMap = mapOf<String, ProductDetails>()

  init {
    viewModelScope.launch {
      billingSessionManager.start()
    }

    viewModelScope.launch(Dispatchers.Main) {
      shadowRepository.shadows.collect { purchases ->
        _uiState.value = _uiState.value.copy(
          shadows = purchases
        )
      }
    }

    // Both error flags are only ever set to true here. fetch clears them at its start, so refresh
    // is the path that removes a shown error.
    viewModelScope.launch(Dispatchers.Main) {
      billingManager.responseCode.collect { responseCode ->
        if(responseCode == ResponseCode.SERVICE_UNAVAILABLE) {
          _uiState.value = _uiState.value.copy(isServiceUnavailable = true)
        }

        if(responseCode == ResponseCode.SERVICE_DISCONNECTED) {
          _uiState.value = _uiState.value.copy(isServiceDisconnected = true)
        }
      }
    }

    viewModelScope.launch(Dispatchers.Main) {
      fetch()
    }
  }

  private suspend fun fetch() = withContext(Dispatchers.Main) {
    _uiState.value = _uiState.value.copy(
      isLoading = true,
      isServiceUnavailable = false,
      isServiceDisconnected = false
    )

    // One details query feeds both the offer-token map and the product conversion, so both are
    // built from the same store data.
    val products = withContext(Dispatchers.IO) {
      val productIds = fetchShadowProductsUseCase()
      val fetched = fetchShadowProductDetailsUseCase(productIds)
      productDetailsMap = mapSubscriptionProductDetailsUseCase(fetched)
      convertProductDetailsToShadowProductsUseCase(productIds, fetched)
    }

    _uiState.value = _uiState.value.copy(
      products = products
    )

    _uiState.value = _uiState.value.copy(isLoading = false)
  }

  /**
   * fetch suspends inline here, so isRefreshing is cleared only after loading ends. fetch also
   * turns isLoading on and off inside this span.
   */
  fun refresh() = viewModelScope.launch(Dispatchers.Main) {
    _uiState.value = _uiState.value.copy(isRefreshing = true)

    fetch()

    _uiState.value = _uiState.value.copy(isRefreshing = false)
  }

  /**
   * indexOf compares by equality and gives -1 for a product not in the current list. For example,
   * with three products and an unknown item, selected becomes -1, getOrNull(-1) in purchase yields
   * null, and nothing is bought.
   */
  fun select(shadowProduct: ShadowProduct) = viewModelScope.launch(Dispatchers.Main) {
    _uiState.value = _uiState.value.copy(
      selected = _uiState.value.products.indexOf(shadowProduct)
    )
  }

  fun purchase(activity: Activity) = viewModelScope.launch(Dispatchers.Main) {
    // Any missing product or cached details stops the purchase silently without changing state.
    val product = uiState.value.products.getOrNull(uiState.value.selected) ?: return@launch
    val details = productDetailsMap[product.offerToken] ?: return@launch
    billingManager.purchase(activity, details, product as SubscriptionProduct)
  }

  fun showDescriptions() = viewModelScope.launch(Dispatchers.Main) {
    _uiState.value = _uiState.value.copy(showDescriptions = true)
  }

  fun hideDescriptions() = viewModelScope.launch(Dispatchers.Main) {
    _uiState.value = _uiState.value.copy(showDescriptions = false)
  }

  /**
   * isLoading stays true until both the purchase query and their completion have finished.
   */
  fun restore() = viewModelScope.launch(Dispatchers.Main) {
    _uiState.value = _uiState.value.copy(isLoading = true)

    val purchases = billingManager.getPurchases()

    completePurchasesUseCase(purchases)

    _uiState.value = _uiState.value.copy(isLoading = false)
  }

  fun setDebugMode(debugMode: Boolean) = viewModelScope.launch(Dispatchers.Main) {
    _uiState.value = _uiState.value.copy(
      debugMode = debugMode
    )
  }

  /**
   * Ends the billing session that init started. The viewModelScope collectors are cancelled by the
   * framework when the model is cleared.
   */
  override fun onCleared() {
    super.onCleared()
    billingSessionManager.end()
  }
}
