/*
 * Exposes a paged list of one shop's coupons: setShopId pushes an id into a state flow, and
 * coupons switches to the model's pager for the latest id, caching the paging stream in the view
 * model scope so collectors share it.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ManagementShopCouponsViewModel @Inject constructor(
    internal val model: ManagementShopCouponsModel
) : ViewModel() {
    /**
     * Starts as null, so coupons emits nothing until setShopId is first called; being a StateFlow,
     * setting the same id again emits nothing and keeps the current pager.
     */
    private val shopId = MutableStateFlow<Int?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val coupons: Flow<PagingData<ShopCoupon>> = shopId.filterNotNull().transformLatest {
        emitAll(model.getCouponPager(it).flow)
    }.cachedIn(viewModelScope)

    fun setShopId(shopId: Int): Job = viewModelScope.launch {
        this@ManagementShopCouponsViewModel.shopId.emit(shopId)
    }
}
