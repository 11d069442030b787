/*
 * Fills shop_coupons for one shop from the coupon API, page by page, so a paging source reading
 * the database sees the data. Each load turns the load type into a page number, then into an
 * offset and limit, and fetches that slice. In one transaction it stores the coupons and a remote
 * key, named after the shop, holding the next page to fetch. A refresh restarts at page one and
 * first clears the shop's coupons and key.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction

import java.io.IOException

import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.shop.coupon.api.ShopCouponApiService
import jp.co.bravoro.alligatorxx.modules.shop.coupon.api.ShopCouponsGetResponse

import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class ShopCouponRemoteMediator(
    val shopCouponRepository: ShopCouponRepository,
    private val shopCouponApiService: ShopCouponApiService,
    val database: Database,
    val shopId: Int,
) : RemoteMediator<Int, ShopCoupon>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, ShopCoupon>): MediatorResult {
        try {
            val query = "shop_coupon_$shopId"
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                // Pages are only ever added at the end, so prepending always reports that nothing
                // is left.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val remoteKey = database.remoteKeyDao.remoteKeyByQuery(query)
                    // Without a stored key there is no known next page, so an append ends
                    // pagination.
                    remoteKey?.page ?: return MediatorResult.Success(
                        endOfPaginationReached = true
                    )
                }
            }
            // The first page holds initialLoadSize items, every later page pageSize items
            val limit: Int
            val offset: Int
            if (page == 1) {
                offset = 0
                limit = state.config.initialLoadSize
            } else {
                // Example with initialLoadSize 30 and pageSize 10: page 2 starts at offset 30,
                // page 3 at 40.
                offset = state.config.initialLoadSize + (page - 2) * state.config.pageSize
                limit = state.config.pageSize
            }
            val response: ShopCouponsGetResponse = shopCouponApiService.get(offset, limit, shopId)
                ?: return MediatorResult.Error(IOException("shop coupons could not be loaded"))
            val shopCoupons = response.shopCoupons.map { it.toEntity() }

            database.withTransaction {
                // Old rows and key are removed in the same transaction as the new insert, so both
                // changes commit together or not at all.
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery(query)
                    shopCouponRepository.delete(shopId)
                }
                // Stores page + 1 so the next append fetches the page after this one.
                database.remoteKeyDao.insertOrReplace(
                    RemoteKey(
                        query,
                        page + 1
                    )
                )
                shopCouponRepository.insert(shopCoupons)
            }
            // Only an empty page ends pagination; a short but non-empty page leads to one more
            // request.
            return MediatorResult.Success(endOfPaginationReached = shopCoupons.isEmpty())

        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }
}
