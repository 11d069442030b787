/*
 * Holds coupon-list state shared between the paging mediator and the screen: a status stream and
 * access to the repository's pager. Its dependencies are field-injected in the constructor, so
 * they are set before either method runs.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shops.api.IShopApi
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository

class ManageShopCouponListModel {
    companion object {
        /**
         * Shared instance; the mediator writes status only to this object's shopState, so status
         * is visible only through this instance.
         */
        val instance = ManageShopCouponListModel()
    }

    @Inject
    lateinit var shopApiService: IShopApi

    /** Posted by ManageShopCouponRemoteMediator with each page's status. */
    val shopState = MutableLiveData<LiveDataEvent<ShopStatus>>()

    @Inject
    lateinit var shopRepository: ShopRepository

    init {
        DaggerShopComponent.create().inject(this)
    }


    /**
     * Exposes shopState read-only, so callers can observe it but not post to it.
     */
    fun getShopStatus(): LiveData<LiveDataEvent<ShopStatus>> {
        return shopState
    }

    /**
     * 店舗クーポン一覧の取得
     *
     * @param shopId 店舗ID
     * @return pager
     */
    fun getManageShopCouponPager(shopId: Int): Pager<Int, ShopCoupon> {
        return shopRepository.getManageShopCouponPager(shopId)
    }
}
