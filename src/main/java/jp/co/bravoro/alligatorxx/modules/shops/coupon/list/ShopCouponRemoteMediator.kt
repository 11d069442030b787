package jp.co.bravoro.alligatorxx.modules.shops.coupon.list

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shops.api.IShopApi
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository
import java.io.IOException

class ShopCouponRemoteMediator(private val shopId: Int) : RemoteMediator<Int, ShopCoupon>() {

    /**
     * Only the first initialize() call on this instance launches a refresh. Later calls skip it.
     */
    private var init = false

    @Inject
    lateinit var shopApiService: IShopApi

    @Inject
    lateinit var shopRepository: ShopRepository

    /**
     * The page number is 1-based. The request offset is (page - 1) * PAGE_SIZE, so page 3 asks
     * from offset 40.
     */
    private var page = 1

    init {
        DaggerShopComponent.create().inject(this)
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, ShopCoupon>): MediatorResult {
        return try {
            when (loadType) {
                LoadType.REFRESH -> page = 1
                // Nothing is ever prepended. The list grows only at its end.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> page++
            }

            val list = shopApiService.loadShopCoupons(shopId ,(page - 1) * PAGE_SIZE, PAGE_SIZE)
            // A null response is a failure, handled below like any other. On refresh it also empties
            // the cached coupons.
            if (list == null) {
                if (loadType == LoadType.REFRESH) {
                    shopRepository.runInTransaction {
                        shopRepository.clearShopCoupons()
                    }
                }
                throw IOException("shop coupons could not be loaded")
            } else {
                val shopCoupons = list.map { coupon -> ShopCoupon.convertShopCoupon(coupon) }

                // Clearing and inserting happen in one transaction, so readers never see the empty
                // table in between.
                shopRepository.runInTransaction {
                    if (loadType == LoadType.REFRESH) {
                        shopRepository.clearShopCoupons()
                    }
                    shopRepository.insertShopCoupons(shopCoupons)
                }

                // The end is reached only on an empty page. A short page still allows one more
                // append.
                MediatorResult.Success(list.isEmpty())
            }

        } catch (e: Exception) {
            // Any exception is reported as an error result instead of being thrown. A failed append
            // leaves the page counter where it was, so a retry asks for the same page.
            if (loadType == LoadType.APPEND) page--
            MediatorResult.Error(e)
        }
    }

    override suspend fun initialize(): InitializeAction {
        return if (!init) {
            init = true
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    /**
     * A page of coupons (shop id, offset, limit), its status posted to the list model. It stands on
     * IShopApi: ShopApiService's own loadShopCoupons takes three Ints in another order.
     */
    private suspend fun IShopApi.loadShopCoupons(shopId: Int, offset: Int, limit: Int) =
        ShopApiService.successBody(ShopCouponListModel.instance.shopState, getShopCoupons(shopId, offset, limit))?.shopCoupons

    companion object {
        const val PAGE_SIZE = 20
    }
}
