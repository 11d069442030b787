package jp.co.bravoro.alligatorxx.modules.shops.coupon.list

import androidx.lifecycle.LiveData
import androidx.paging.Pager

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository

class ShopCouponListModel {
    companion object {
        /**
         * One shared instance. Injection runs once, when it is first accessed.
         */
        val instance = ShopCouponListModel()
    }

    @Inject
    lateinit var shopApiService: ShopApiService

    @Inject
    lateinit var shopRepository: ShopRepository

    init {
        // Both lateinit fields are unset until this runs. Touching them earlier throws.
        DaggerShopComponent.create().inject(this)
    }

    fun getShopStatus() : LiveData<LiveDataEvent<ShopStatus>>{
        return shopApiService.getShopState()
    }

    fun getShopCouponPager(shopId: Int): Pager<Int, ShopCoupon> {
        return shopRepository.getShopCouponPager(shopId)
    }

}
