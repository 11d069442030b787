/*
 * Loads a shop's coupons from the API page by page and stores them in ShopRepository for the
 * Paging library. The page field records the page last requested and becomes the request offset.
 * Each successful page is written in one transaction, and on refresh that transaction also
 * replaces the stored coupons. Every API status is posted through
 * ManageShopCouponListModel.instance.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage

import androidx.paging.ExperimentalPagingApi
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

@OptIn(ExperimentalPagingApi::class)
class ManageShopCouponRemoteMediator(
    private var shopId: Int
) : RemoteMediator<Int, ShopCoupon>() {

    /**
     * Set by the first initialize call, so only that call launches a refresh.
     */
    private var init = false

    @Inject
    lateinit var shopApiService: IShopApi

    @Inject
    lateinit var shopRepository: ShopRepository

    //ページング用変数
    private var page = 1

    init {
        page = 1
        DaggerShopComponent.create().inject(this)
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ShopCoupon>
    ): MediatorResult {
        return try {
            when (loadType) {
                LoadType.REFRESH -> {
                    // A refresh restarts at offset 0.
                    page = 1
                }
                LoadType.PREPEND -> {
                    // Only appending is supported, so earlier pages are never requested and page
                    // stays unchanged.
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.APPEND -> {
                    // Advances before the request; the catch block steps back if the request
                    // fails.
                    page++
                }
            }
            // For example, page 3 gives offset (3 - 1) * 20 = 40, so coupons 41 to 60 are
            // requested.
            val offset = (page - 1) * PAGE_SIZE
            val shopCouponResults =
                shopApiService.loadShopCoupons(shopId, offset, PAGE_SIZE)

            // A null result is a failure, handled below like any other. On refresh the stored coupons
            // are cleared as well, so none from an earlier load stay listed.
            if (shopCouponResults == null) {

                // APIから結果が返らなかった時
                if(loadType == LoadType.REFRESH) {
                    shopRepository.runInTransaction {
                        // Roomから対象のものを全削除
                        shopRepository.clearShopCoupons()
                    }
                }
                throw IOException("shop coupons could not be loaded")
            }

            val shopCoupons = shopCouponResults.map { ShopCoupon.convertShopCoupon(it) }
            // Clearing and inserting in one transaction keeps observers from seeing an empty list
            // between the two steps.
            shopRepository.runInTransaction {
                if(loadType == LoadType.REFRESH) {
                    // Roomから対象のものを全削除
                    shopRepository.clearShopCoupons()
                }
                // Roomに挿入
                shopRepository.insertShopCoupons(shopCoupons)
            }

            // Only an empty page ends pagination; a short page still allows one more append, which
            // then comes back empty.
            MediatorResult.Success(shopCouponResults.isEmpty())

        } catch (e: Exception) {
            // Undoes the increment so a retried append asks for the same page; this also catches
            // the IOException thrown above.
            if (loadType == LoadType.APPEND) page--
            MediatorResult.Error(e)
        }
    }

    override suspend fun initialize(): InitializeAction {
        return if (!init) {
            init = true
            // Later calls on this same mediator skip the refresh and keep the stored coupons.
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }


    /**
     * A page of coupons (shop id, offset, limit), its status posted to the list model. It stands on
     * IShopApi: ShopApiService's own loadShopCoupons takes three Ints in another order.
     */
    private suspend fun IShopApi.loadShopCoupons(shopId: Int, offset: Int, limit: Int) =
        ShopApiService.successBody(ManageShopCouponListModel.instance.shopState, getShopCoupons(shopId, offset, limit))?.shopCoupons

    companion object {
        const val PAGE_SIZE = 20
    }
}
