/*
 * Loads a shop's coupons page by page from the API into the local database for the Paging library.
 * A remote key tied to the shop stores the next page to fetch. A refresh starts at page 1 and
 * clears that shop's key and coupons before writing, while an append resumes from the stored page.
 * Prepends are never fetched.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.io.IOException

import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api.ManagementShopCouponApiService

import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class ManagementShopCouponRemoteMediator(
    private val managementShopCouponRepository: ManagementShopCouponRepository,
    private val managementShopCouponApiService:  ManagementShopCouponApiService,
    private val database: Database,
    private val shopId: Int
) : RemoteMediator<Int, ManagementShopCoupon>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ManagementShopCoupon>
    ): MediatorResult {
        return try {
            val currentPage = when (loadType) {
                LoadType.REFRESH -> 1
                // Only forward paging is done; reporting the end here stops further prepend
                // requests.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    val remoteKey = database.withTransaction {
                        database.remoteKeyDao.remoteKeyByQuery("management_shop_coupon_${shopId}")
                    }
                    // Without a stored key there is no page to continue from, so the append ends
                    // the list.
                    remoteKey?.page ?: return MediatorResult.Success(true)
                }
            }
            // The first page uses the initial load size, later pages follow it with the regular page size
            val loadSize = if (currentPage == 1) state.config.initialLoadSize
            else state.config.pageSize
            // Page 1 starts at 0; with an initial load of 60 and a page size of 20, page 3 starts
            // at 60 + 1 × 20 = 80, just after pages 1 and 2.
            val offset = if (currentPage == 1) 0
            else state.config.initialLoadSize + (currentPage - 2) * state.config.pageSize
            // A null response is reported as an error, not as the end of the list.
            val networkCoupons = managementShopCouponApiService.get(offset, loadSize, shopId)?: return MediatorResult.Error(IOException("management shop coupons could not be loaded"))
            val coupons = networkCoupons.shopCoupons.map {  it.toEntity() }
            // The clearing and inserting share one transaction, so the key and the stored coupons
            // change together.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("management_shop_coupon_${shopId}")
                    managementShopCouponRepository.deleteByShopId(shopId)
                }
                database.remoteKeyDao.insertOrReplace(RemoteKey("management_shop_coupon_${shopId}", currentPage + 1))
                managementShopCouponRepository.insert(coupons)
            }

            // An empty page ends paging, though the key has already moved on by one.
            MediatorResult.Success(endOfPaginationReached = coupons.isEmpty())

        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
