/*
 * Holds the coupon screen's state. setShopId feeds a shop id into a state flow, coupons switches
 * to that shop's paging flow, and useCoupon hands redemption to the model. coupons emits nothing
 * until setShopId has run.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class ShopCouponsViewModel @Inject constructor(
    private val model:ShopCouponsModel,
    premiumRepository: PremiumRepository
): ViewModel() {
    /**
     * Starts null so that coupons waits for a real id. A StateFlow ignores an id equal to the
     * current one.
     */
    private val shopId = MutableStateFlow<Int?>(null)
    val isPremium:Flow<Boolean> = premiumRepository.isEnabled
    /**
     * Setting a new id cancels the previous shop's pager. cachedIn keeps loaded pages for new
     * collectors until viewModelScope ends.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val coupons:Flow<PagingData<ShopCoupon>> = shopId
        .filterNotNull()
        .flatMapLatest { id -> model.getCouponPager(id).flow }
        .cachedIn(viewModelScope)

    fun setShopId(shopId: Int): Job = viewModelScope.launch { this@ShopCouponsViewModel.shopId.emit(shopId) }

    suspend fun useCoupon(coupon: ShopCoupon)= model.useCoupon(coupon)
}
