/*
 * Fills the local database with one shop's coupons from the API, page by page, for Paging. load
 * picks a page number, turns it into an offset and limit, and fetches that slice. It then writes
 * the coupons in a transaction, clearing old rows on refresh. It also stores a remote key under
 * "shop_coupon_" + shopId holding the next page, which later APPEND calls read back.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon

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

class ShopCouponRemoteMediator(
    private val apiService: ShopApiService,
    private val shopRepository: ShopRepository,
    private val database: Database,
    private val shopId: Int
) : RemoteMediator<Int, ShopCoupon>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ShopCoupon>
    ): MediatorResult {
        // Any exception from the database or the API becomes MediatorResult.Error, so Paging can
        // report or retry it instead of crashing.
        return try {
            val page: Int = when (loadType) {
                LoadType.REFRESH -> 1
                // Loading always starts from page 1 and only grows forward, so there is never
                // anything to prepend.
                LoadType.PREPEND -> return MediatorResult.Success(
                    endOfPaginationReached = true
                )

                LoadType.APPEND -> {
                    // The stored key holds the next page to fetch and is written after each
                    // non-empty load.
                    database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("shop_coupon_" + shopId)
                    }?.page
                        // No stored key: derive the page from the number of cached coupons
                        ?: shopRepository.getShopCouponCountByShopId(shopId).let {
                            // Fewer cached rows than one initial load restart at page 1. With
                            // initialLoadSize 30 and pageSize 10, 50 cached coupons give page 4.
                            if (it < state.config.initialLoadSize) {
                                1
                            } else {
                                (it - state.config.initialLoadSize) / state.config.pageSize + 2
                            }
                        }
                }
            }
            // Page 1 is the initial load, and later pages follow it in pageSize steps. With
            // initialLoadSize 30 and pageSize 10, page 4 gives offset 50 and limit 10.
            val (offset, limit) = if (page == 1 ) {
                0 to state.config.initialLoadSize
            } else {
                state.config.initialLoadSize + (page - 2) * state.config.pageSize to state.config.pageSize
            }
            val remoteShopCoupons = apiService.loadShopCoupons(
                offset = offset,
                limit = limit,
                shopId = shopId
            ) ?: return kotlin.run {
                // On refresh, a null response still removes this shop's cached coupons before the
                // error is returned. The remote key is left as it was.
                if (loadType == LoadType.REFRESH) {
                    shopRepository.withTransaction {
                        shopRepository.deleteShopCouponsByShopId(shopId)
                    }
                }
                MediatorResult.Error(IOException("shop coupons could not be loaded"))
            }
            val shopCoupons = remoteShopCoupons.shopCoupons.map { it.toEntity() }
            shopRepository.withTransaction {
                // On refresh, the key and the old coupons are deleted in the same transaction as
                // the insert, so the cached list is replaced in one step.
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("shop_coupon_" + shopId)
                    shopRepository.deleteShopCouponsByShopId(shopId)
                }

                // An empty page writes no key. A later APPEND then falls back to counting the
                // cached rows.
                if(shopCoupons.isEmpty()) return@withTransaction
                database.remoteKeyDao.insertOrReplace(RemoteKey("shop_coupon_" + shopId, page + 1))
                shopRepository.insertShopCoupons(shopCoupons)
            }
            // Only an empty response ends pagination. A short but non-empty page triggers one more
            // request.
            MediatorResult.Success(endOfPaginationReached = shopCoupons.isEmpty())
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
