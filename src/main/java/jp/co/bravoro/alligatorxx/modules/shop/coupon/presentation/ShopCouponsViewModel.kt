/*
 * Drives a shop's coupon screen: it pages coupons for the shop id taken from saved state, mirrors
 * the premium flag into one UI state flow, and routes a tapped coupon to either the use modal or
 * the premium-induction modal. Each change replaces the state with a copy, so other fields are
 * kept. The hide methods clear the selection along with their modal, and use passes the coupon id
 * to the use case on the IO dispatcher.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shop.coupon.domain.GetShopCouponPagerUseCase
import jp.co.bravoro.alligatorxx.modules.shop.coupon.domain.UseShopCouponUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ShopCouponsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val premiumRepository: PremiumRepository,
    getShopCouponPager: GetShopCouponPagerUseCase,
    private val useShopCoupon: UseShopCouponUseCase,
) : ViewModel() {
    /**
     * Construction fails with IllegalArgumentException when saved state has no shop_id entry.
     */
    private val shopId: Int = requireNotNull(savedStateHandle["shop_id"])
    private val _uiState = MutableStateFlow(ShopCouponsUiState())
    val uiState: StateFlow<ShopCouponsUiState> = _uiState.asStateFlow()
    /**
     * cachedIn holds loaded pages in viewModelScope, so later collectors reuse them rather than
     * starting paging over.
     */
    val coupons: Flow<PagingData<ShopCoupon>> = getShopCouponPager(shopId).flow.cachedIn(viewModelScope)

    init {
        viewModelScope.launch(Dispatchers.Main) {
            premiumRepository.isEnabled.collect { isPremium ->
                _uiState.value = _uiState.value.copy(isPremium = isPremium)
            }
        }
    }

    fun setSelectedCoupon(coupon: ShopCoupon): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(selectedCoupon = coupon)
        // Reads the premium flag as it is at this moment; until isEnabled first emits, it is
        // false, so a tap then opens the induction modal.
        if (!_uiState.value.isPremium) {
            _uiState.value =
                _uiState.value.copy(isInductionPremiumModalVisible = true)
        } else {
            _uiState.value = _uiState.value.copy(isUseModalVisible = true)
        }
    }

    fun hideUseModal(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            selectedCoupon = null,
            isUseModalVisible = false
        )
    }

    fun hideInductionPremiumModal(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value =
            _uiState.value.copy(
                selectedCoupon = null,
                isInductionPremiumModalVisible = false
            )
    }

    fun use(coupon: ShopCoupon): Job = viewModelScope.launch(Dispatchers.IO) {
        useShopCoupon(coupon.id)
    }
}
