/*
 * Backs a shop-management list screen. It exposes a paged shop stream, starts one category fetch
 * when constructed, launches renewals by shop id, and toggles disclaimer and terms dialog flags.
 * The dialog flags sit in one MutableStateFlow that views read through uiState. Each toggle
 * rewrites that state on the main dispatcher.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shops.domain.FetchManagementShopCategoriesUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.shops.domain.GetManagementShopsPagerUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.shops.domain.RenewalManagementShopUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ManagementShopsViewModel @Inject constructor(
    private val renewalManagementShopUseCase: RenewalManagementShopUseCase,
    private val fetchManagementShopCategoriesUseCase: FetchManagementShopCategoriesUseCase,
    getManagementShopsPagerUseCase: GetManagementShopsPagerUseCase,
) : ViewModel() {

    /**
     * Only this class writes the state, while views observe the read-only uiState below.
     */
    private val _uiState = MutableStateFlow(ManagementShopsUiState())
    val uiState: StateFlow<ManagementShopsUiState> = _uiState.asStateFlow()

    /**
     * ページングされたショップリスト - viewModelScope にキャッシュして再生成を防ぐ
     */
    val managementShops: Flow<PagingData<ManagementShop>> =
        getManagementShopsPagerUseCase().flow.cachedIn(viewModelScope)

    init {
        // Runs once on IO; the call's return value is not used here, and the work is cancelled if
        // the view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            // カテゴリー情報を取得
            fetchManagementShopCategoriesUseCase()
        }
    }

    /**
     * Returns the launched Job. Repeated calls with the same id each start a separate renewal on
     * IO.
     */
    fun renewal(shopId: Int) = viewModelScope.launch(Dispatchers.IO) {
        renewalManagementShopUseCase(shopId)
    }

    /**
     * copy changes only this flag and keeps the others, so an open terms dialog stays open.
     */
    fun showDisclaimer() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isDisclaimerVisible = true)
    }

    fun hideDisclaimer() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isDisclaimerVisible = false)
    }

    fun showTermsOfShop() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isTermsOfShopVisible = true)
    }

    fun hideTermsOfShop() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isTermsOfShopVisible = false)
    }
}
