/*
 * Screen state for one shop's coupon list. It passes the list model's coupon pager and page status
 * to the view, and adds one-shot scroll-to-top and refresh events and a FAB visibility flag for
 * the view to observe. Factory supplies the shop id, and the id goes with every pager request.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.Pager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.common.FabScrollListener
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus

class ShopCouponListViewModel(
    private val shopId: Int
) : ViewModel() {

    @Inject
    lateinit var shopCouponListModel: ShopCouponListModel

    private val _scrollTop = MutableLiveData<LiveDataEvent<Boolean>>()
    var scrollTop: LiveData<LiveDataEvent<Boolean>> = _scrollTop

    private val _isShowFab = MutableLiveData<Boolean>()
    var isShowFab: LiveData<Boolean> = _isShowFab

    private val _shouldRefresh = MutableLiveData<LiveDataEvent<Boolean>>()
    var shouldRefresh: LiveData<LiveDataEvent<Boolean>> = _shouldRefresh

    init {
        // Runs at construction, so shopCouponListModel is set before getShopStatus or
        // getShopCouponPager reads it.
        DaggerShopComponent.create().inject(this)
    }

    /**
     * Each call builds a new listener. Because the callbacks use postValue, they can update
     * visibility from any thread.
     */
    fun getFabScrollListener(): RecyclerView.OnScrollListener {
        return object : FabScrollListener() {
            override fun showFab() {
                _isShowFab.postValue(true)
            }

            override fun hideFab() {
                _isShowFab.postValue(false)
            }
        }
    }

    fun getShopStatus():  LiveData<LiveDataEvent<ShopStatus>>{
        return shopCouponListModel.getShopStatus()
    }

    fun smoothScrollTop() {
        // postValue delivers the value later on the main thread, so several calls made before that
        // delivery collapse into one value.
        _scrollTop.postValue(LiveDataEvent(true))
    }

    fun getShopCouponPager() : Pager<Int, ShopCoupon>{
        return shopCouponListModel.getShopCouponPager(shopId)
    }

    fun refresh() {
        _shouldRefresh.postValue(LiveDataEvent(true))
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(private val shopId: Int) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always builds a ShopCouponListViewModel, so the unchecked cast
         * holds only when that class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ShopCouponListViewModel(shopId) as T
        }
    }
}
