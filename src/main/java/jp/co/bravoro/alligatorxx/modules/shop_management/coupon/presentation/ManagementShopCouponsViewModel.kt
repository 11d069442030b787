package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCoupon
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain.GetManagementShopCouponPagerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ManagementShopCouponsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getCouponPager: GetManagementShopCouponPagerUseCase,
) : ViewModel() {

    /**
     * The shop whose coupons are listed; the screen is always opened with a "shop_id" argument,
     * as the coupon create and edit screens are.
     */
    private val shopId = savedStateHandle.get<Int>("shop_id") ?: throw IllegalArgumentException()

    private val _uiState = MutableStateFlow(ManagementShopCouponsUiState(shopId = shopId))
    val uiState: StateFlow<ManagementShopCouponsUiState> = _uiState.asStateFlow()

    /** The shop's coupons, paged from the database and refreshed from the API. */
    val coupons: Flow<PagingData<ManagementShopCoupon>> =
        getCouponPager(shopId).flow.cachedIn(viewModelScope)
}
