/*
 * Fills the local shop table from the remote shop API for Paging, one page at a time, keeping the
 * next page number in a RemoteKey stored under the query "shops". A refresh starts at page 1 and
 * clears both the key and the stored shops. An append reads the page number from the stored key,
 * and a prepend never loads. The offset and limit for each request come from the paging config.
 * Deleting, writing the key and inserting shops all run in one Room transaction, so the key and
 * the rows change together.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.data

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.Shop
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopRepository
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory
import retrofit2.HttpException

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class ShopsRemoteMediator(
    private val shopApiService: ShopApiService,
    private val shopRepository: ShopRepository,
    private val database: Database,
    private val selectedShopCategories: List<ShopCategory>,
    private val hasCoupon: Boolean
) : RemoteMediator<Int, Shop>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Shop>
    ): MediatorResult {
        return try {
            val loadKey = when (loadType) {
                LoadType.REFRESH -> 1
                // Shops are only ever added at the end, so a prepend reports the end of pagination
                // right away.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val remoteKey = database.remoteKeyDao
                        .remoteKeyByQuery("shops")
                    // With no stored key, as before any refresh has completed, pagination ends
                    // instead of guessing a page.
                    remoteKey?.page ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            // Page 1 covers initialLoadSize rows and each later page covers pageSize rows. With
            // initialLoadSize 60 and pageSize 20, page 3 starts at 60 + 1*20 = 80.
            val offset = if (loadKey == 1) {
                0 // 初回
            } else {
                state.config.initialLoadSize + (loadKey - 2) * state.config.pageSize
            }
            val limit = if (loadKey == 1) {
                state.config.initialLoadSize
            } else {
                state.config.pageSize
            }


            // A null result from the service becomes an IOException error rather than an empty
            // page.
            val data = shopApiService.getShops(offset, limit, selectedShopCategories, hasCoupon) ?: return MediatorResult.Error(IOException("shops could not be loaded"))

            val entities = data.shops.map { it.toEntity() }

            database.withTransaction {
                // On refresh, the old key and shops are removed in the same transaction that
                // writes the first page, so they are replaced together.
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("shops")
                    shopRepository.deleteAll()
                }
                // The stored key is the next page to fetch, so loading page 1 stores 2.
                database.remoteKeyDao.insertOrReplace(
                    RemoteKey("shops", loadKey + 1)
                )
                shopRepository.insert(entities)
            }

            // Only an empty page marks the end, so a short page that is not empty still allows
            // another append.
            MediatorResult.Success(endOfPaginationReached = entities.isEmpty())
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
