/*
 * Holds the coupon-list status stream and gives out coupon pagers for a shop. The companion
 * instance is the one the remote mediator posts page status to. A Dagger component supplies the
 * API and the repository when the object is built.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.list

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

class ShopCouponListModel {
    companion object {
        val instance = ShopCouponListModel()
    }

    @Inject
    lateinit var shopApiService: IShopApi

    /** Posted by ShopCouponRemoteMediator with each page's status. */
    val shopState = MutableLiveData<LiveDataEvent<ShopStatus>>()

    @Inject
    lateinit var shopRepository: ShopRepository

    init {
        // Injection runs at construction, so both lateinit fields are set before any method can
        // read them.
        DaggerShopComponent.create().inject(this)
    }

    fun getShopStatus() : LiveData<LiveDataEvent<ShopStatus>>{
        return shopState
    }

    /**
     * The repository builds the pager for this shop id.
     */
    fun getShopCouponPager(shopId: Int): Pager<Int, ShopCoupon> {
        return shopRepository.getShopCouponPager(shopId)
    }

}
