/*
 * Fetches one shop's coupons from the API page by page and caches them in Room for the Paging
 * library. Each load turns the load type into a page number, then into an offset and limit: page 1
 * uses the initial load size and later pages use the page size. The coupons and the next page
 * number, kept in a remote key named after the shop, are written together in one transaction. A
 * refresh deletes that shop's key and coupons before inserting.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class ManagementShopCouponRemoteMediator(
    private val apiService: ShopApiService,
    val shopRepository: ShopRepository,
    val database: Database,
    val shopId: Int
) : RemoteMediator<Int, ShopCoupon>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ShopCoupon>
    ): MediatorResult {
        return try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                // Earlier pages are never fetched, so reporting the end stops the pager from
                // asking for them.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("shop_coupon_${shopId}")
                    }
                    // Without a stored page, derive the next page from the locally cached coupon count
                    remoteKey?.page ?: run {
                        val localShopCouponCount =
                            shopRepository.getShopCouponCountByShopId(shopId)
                        if (localShopCouponCount < state.config.initialLoadSize) {
                            1
                        } else {
                            // With initialLoadSize 60, pageSize 20 and 100 local coupons, this
                            // gives 2 + 40 / 20 = 4, and page 4's offset below is 60 + 2 * 20 =
                            // 100, just after the cached rows.
                            2 + (localShopCouponCount - state.config.initialLoadSize) / state.config.pageSize
                        }
                    }
                }
            }

            val offset = if (page == 1) 0 else state.config.initialLoadSize + (page - 2) * state.config.pageSize
            val limit = if (page == 1) state.config.initialLoadSize else state.config.pageSize
            // No response: on refresh clear the cached coupons, then report the error
            val response = apiService.loadShopCoupons(offset, limit, shopId) ?: run {
                if (loadType == LoadType.REFRESH) {
                    shopRepository.withTransaction {
                        shopRepository.deleteShopCouponsByShopId(shopId)
                    }
                }
                return MediatorResult.Error(IOException("shop coupons could not be loaded"))
            }
            val shopCoupons = response.shopCoupons
            val shopCouponEntities = shopCoupons.map {it.toEntity()}

            shopRepository.withTransaction {
                when (loadType) {
                    LoadType.REFRESH -> {
                        database.remoteKeyDao.deleteByQuery("shop_coupon_${shopId}")
                        shopRepository.deleteShopCouponsByShopId(shopId)
                    }
                    else ->{}
                }
                if (shopCouponEntities.isNotEmpty()) {
                    // The key holds the page to request next, and an empty page leaves the
                    // previous key in place.
                    database.remoteKeyDao.insertOrReplace(RemoteKey("shop_coupon_${shopId}", page + 1))
                    shopRepository.insertShopCoupons(shopCouponEntities)
                }


            }

            // Only an empty page ends pagination, so a short but non-empty page still leads to one
            // more request.
            MediatorResult.Success(shopCouponEntities.isEmpty())

        }catch (e:Exception){
            // Any exception, including one from the transaction, is returned as an error instead
            // of being thrown to the pager.
            MediatorResult.Error(e)

        }



    }
}
