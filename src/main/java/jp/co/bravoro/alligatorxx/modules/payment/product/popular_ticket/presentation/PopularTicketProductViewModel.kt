/*
 * Backs the popular ticket purchase screen: it loads ticket products and their billing details,
 * exposes all screen state through one immutable state object, and sends the outcome of using a
 * ticket as one-off success or error events. Loading runs fetch, which fills both the displayed
 * product list and a product-id lookup map. Selection stores an index into that list, and purchase
 * resolves the index back to billing details through the map. The billing session is started when
 * the model is created and ended when it is cleared.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation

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
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data.PopularTicketProduct
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data.PopularTicketRepository
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data.PopularTicketUsageCondition
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain.ConvertProductDetailsToPopularTicketProductsUseCase
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain.FetchPopularTicketProductDetailsUseCase
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain.FetchPopularTicketProductsUseCase
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain.SetSettingEnableUseCase
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain.UseTicketUseCase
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
import kotlinx.coroutines.flow.update

class PopularTicketProductViewModel @Inject constructor(
    private val billingSessionManager: BillingSessionManager,
    private val billingManager: BillingManager,
    private val popularTicketRepository: PopularTicketRepository,
    private val fetchPopularTicketProductsUseCase: FetchPopularTicketProductsUseCase,
    private val fetchPopularTicketProductDetailsUseCase: FetchPopularTicketProductDetailsUseCase,
    private val mapConsumptionProductDetailsUseCase: MapConsumptionProductDetailsUseCase,
    private val convertProductDetailsToPopularTicketProductsUseCase: ConvertProductDetailsToPopularTicketProductsUseCase,
    private val completePurchasesUseCase: CompletePurchasesUseCase,
    private val setSettingEnableUseCase: SetSettingEnableUseCase,
    private val useTicketUseCase: UseTicketUseCase,
) : ViewModel() {

    /**
     * Every change replaces the whole state with a copy, so readers only see complete snapshots.
     */
    private val _uiState = MutableStateFlow(PopularTicketUiState())
    val uiState: StateFlow<PopularTicketUiState> = _uiState.asStateFlow()

    /**
     * Stays empty until fetch finishes, so purchase does nothing before the first load completes.
     */
    private var productDetailsMap: Map<String, ProductDetails> = mapOf()

    /**
     * With the default constructor there is no replay, so an event emitted while no screen is
     * collecting is dropped rather than delivered later.
     */
    private val _success = MutableSharedFlow<Unit>()
    val success: SharedFlow<Unit> = _success.asSharedFlow()
    private val _error = MutableSharedFlow<Unit>()
    val error: SharedFlow<Unit> = _error.asSharedFlow()

    init {
        // Paired with end in onCleared, so the billing session lasts as long as this model.
        viewModelScope.launch { billingSessionManager.start() }
        // 人気アップチケットの枚数
        viewModelScope.launch(Dispatchers.Main) { popularTicketRepository.count.collect { popularTicketCount -> _uiState.update { it.copy(popularTicketCount = popularTicketCount) } } }
        // 接続エラー
        viewModelScope.launch(Dispatchers.Main) {
            // These flags are only set to true here; fetch is what clears them again, so a refresh
            // hides a previous connection error until a new one arrives.
            billingManager.responseCode.collect { responseCode ->
                if (responseCode == ResponseCode.SERVICE_UNAVAILABLE) _uiState.value = _uiState.value.copy(isServiceUnavailable = true)
                if (responseCode == ResponseCode.SERVICE_DISCONNECTED) _uiState.value = _uiState.value.copy(isServiceDisconnected = true)
            }
        }
        // 商品一覧
        viewModelScope.launch(Dispatchers.Main) { fetch() }
    }

    private suspend fun fetch() {
        withContext(Dispatchers.Main){
            // The error flags are reset before loading so a retry starts from a clean screen.
            _uiState.value = _uiState.value.copy(isLoading = true, isServiceUnavailable = false, isServiceDisconnected = false)
            val products = withContext(Dispatchers.IO) {
                // 商品情報を一覧取得
                val fetched = fetchPopularTicketProductsUseCase()
                // The list metadata reaches the state before product details are fetched, so the
                // ticket count and usage conditions can show while loading continues.
                _uiState.value = _uiState.value.copy(
                    popularTicketCount = fetched.popularTicketCount,
                    expectedAt = fetched.expectedAt,
                    reservedAt = fetched.reservedAt,
                    usageConditions = fetched.usageConditions,
                    requiredAttributeLevelThreshold = fetched.requiredAttributeLevelThreshold,
                )

                // 商品詳細を取得
                val list = fetchPopularTicketProductDetailsUseCase(fetched.products)
                // The lookup map and the displayed list are built from the same detail list, which
                // keeps the product ids used by purchase consistent with what is shown.
                productDetailsMap = mapConsumptionProductDetailsUseCase(list)
                // 商品詳細を表示用の商品に変換
                convertProductDetailsToPopularTicketProductsUseCase(list)
            }
            // 完了
            _uiState.value = _uiState.value.copy(products = products)
            // Loading ends only after the products are in place, so the screen never shows a
            // finished but empty list from this call.
            _uiState.value = _uiState.value.copy(isLoading = false)
        }
    }

    /**
     * Because fetch suspends until loading finishes, isRefreshing goes back to false only after
     * the new data is in the state.
     */
    fun refresh() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isRefreshing = true)
        fetch()
        _uiState.value = _uiState.value.copy(isRefreshing = false)
    }

    fun select(consumptionProduct: ConsumptionProduct) = viewModelScope.launch(Dispatchers.Main) {
        // indexOf returns -1 when the product is not in the current list; purchase then gets null
        // from getOrNull(-1) and returns without starting a purchase.
        _uiState.value = _uiState.value.copy(selected = _uiState.value.products.indexOf(consumptionProduct))
    }

    fun purchase(activity: Activity) = viewModelScope.launch(Dispatchers.Main) {
        // Nothing happens when selected is not a valid index into products, as set by select().
        val product = ((uiState.value.products.getOrNull(uiState.value.selected) ?: return@launch) as PopularTicketProduct)
        // If no billing details were loaded for this product id, the purchase is skipped.
        val productDetail = productDetailsMap[product.productId] ?: return@launch
        billingManager.purchase(activity, productDetail)
    }

    fun showDescriptions() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showDescriptions = true)
    }

    fun hideDescriptions() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showDescriptions = false)
    }

    fun enableSetting() = viewModelScope.launch(Dispatchers.Main) {
        // A null result means the setting was not changed, and the state is left as it is.
        val completed = setSettingEnableUseCase() ?: return@launch
        _uiState.value = _uiState.value.copy(
            usageConditions = _uiState.value.usageConditions.map { usageCondition ->
                if (usageCondition !is PopularTicketUsageCondition.Setting) return@map usageCondition
                // Only Setting conditions are rebuilt, with the result passed as the first
                // constructor parameter of copy; all other conditions are kept unchanged.
                return@map usageCondition.copy(completed)
            }
        )
    }

    fun showUseTicketConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showUseTicketConfirm = true)
    }
    fun hideUseTicketConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showUseTicketConfirm = false)
    }

    fun use() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isLoading = true)
        // With no expected time, neither success nor error is emitted; the call only toggles the
        // loading flag.
        val expectedAt = _uiState.value.expectedAt
        if (expectedAt != null) {
            // The use case's Boolean result picks the event, so one call emits at most one event.
            if (useTicketUseCase(expectedAt)) _success.emit(Unit)
            else _error.emit(Unit)
        }
        _uiState.value = _uiState.value.copy(isLoading = false)
    }

    /**
     * Purchases already known to billing are fetched and run through the same completion step, so
     * the user gets tickets they were owed.
     */
    fun restore() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isLoading = true)
        // 復元
        val purchases = billingManager.getPurchases()
        // 復元したものに対して完了処理
        completePurchasesUseCase(purchases)
        _uiState.value = _uiState.value.copy(isLoading = false)
    }

    fun setDebugMode(debugMode: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(debugMode = debugMode)
    }

    override fun onCleared() {
        super.onCleared()
        // Called after super.onCleared, at which point viewModelScope has already been cancelled,
        // so no collector here reacts to the session ending.
        billingSessionManager.end()
    }
}
