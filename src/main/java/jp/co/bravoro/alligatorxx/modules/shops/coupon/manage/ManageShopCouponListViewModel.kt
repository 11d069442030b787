/*
 * Keeps the state of the coupon-management list screen for one shop. Requests to scroll to top,
 * refresh and open the coupon creation screen are posted as LiveData events for the view to
 * observe. FAB visibility follows the scroll listener's callbacks. Paging data and load status
 * come through the injected ManageShopCouponListModel, for the shopId given to the Factory.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.Pager

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.common.FabScrollListener
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus

class ManageShopCouponListViewModel(val shopId: Int) : ViewModel() {

    private val _scrollTop = MutableLiveData<LiveDataEvent<Boolean>>()
    /**
     * Each private MutableLiveData is paired with a read-only LiveData, so only this class posts
     * values.
     */
    var scrollTop: LiveData<LiveDataEvent<Boolean>> = _scrollTop

    private val _isShowFab = MutableLiveData<Boolean>()
    var isShowFab: LiveData<Boolean> = _isShowFab

    private val _shouldRefresh = MutableLiveData<LiveDataEvent<Boolean>>()
    var shouldRefresh: LiveData<LiveDataEvent<Boolean>> = _shouldRefresh

    private val _shouldNavigateCreateShopCouponFragment = MutableLiveData<LiveDataEvent<Boolean>>()
    var shouldNavigateCreateShopCouponFragment: LiveData<LiveDataEvent<Boolean>> =
        _shouldNavigateCreateShopCouponFragment

    @Inject
    lateinit var manageShopCouponListModel: ManageShopCouponListModel

    init {
        DaggerShopComponent.create().inject(this)
    }


    /**
     * postValue lets these callbacks run off the main thread. If several values arrive before
     * delivery, observers see only the latest.
     */
    val fabScrollListener = object : FabScrollListener() {
        override fun showFab() {
            this@ManageShopCouponListViewModel._isShowFab.postValue(true)
        }

        override fun hideFab() {
            this@ManageShopCouponListViewModel._isShowFab.postValue(false)
        }
    }

    fun getShopStatus(): LiveData<LiveDataEvent<ShopStatus>> {
        return manageShopCouponListModel.getShopStatus()
    }

    fun smoothScrollTop() {
        _scrollTop.postValue(LiveDataEvent(true))
    }

    /**
     * 店舗クーポン一覧の取得
     *
     * @return pager
     */
    fun getManageShopCouponPager(): Pager<Int, ShopCoupon> {
        return manageShopCouponListModel.getManageShopCouponPager(shopId)
    }

    /**
     * 更新
     */
    fun refresh() {
        // Reloads nothing itself; it only posts an event for observers of shouldRefresh.
        _shouldRefresh.postValue(LiveDataEvent(true))
    }

    /**
     * 店舗クーポン設定画面への遷移要求
     */
    fun navigateCreateShopCouponFragment() {
        _shouldNavigateCreateShopCouponFragment.postValue(LiveDataEvent(true))
    }

    class Factory(private val shopId: Int) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds a ManageShopCouponListViewModel whatever modelClass asks for, so this factory
         * must only be used for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            (ManageShopCouponListViewModel(shopId)) as T
    }
}
