/*
 * Fills the locally stored shop list from the remote API one page at a time, for the paging
 * library. On each load the mediator picks a page number, turns it into an offset and a limit, and
 * fetches that page with the selected categories and coupon filter. It then writes the shops,
 * their images and their category links in one transaction. The "shop" remote key is kept between
 * calls: a refresh deletes it, and each non-empty page stores the next page number.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryXRef
import java.io.IOException

class ShopRemoteMediator(
    private val apiService: ShopApiService,
    val shopRepository: ShopRepository,
    val database: Database,
    private val selectedShopCategories: List<ShopCategoryData>,
    private val hasCoupon:Boolean
) : RemoteMediator<Int, ShopData>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ShopData>
    ): MediatorResult {
        return try {
            val currentPage = when (loadType) {
                LoadType.REFRESH -> 1
                // The list only grows at its end, so prepend never fetches anything.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val remoteKey = database.remoteKeyDao.remoteKeyByQuery("shop")
                    // Without a stored key, derive the next page from the number of shops already stored
                    remoteKey?.page ?: run {
                        val shopCount = if (selectedShopCategories.isNotEmpty()) {
                            shopRepository.getShopCountByCategoryIds(selectedShopCategories.map { it.shopCategory.id })
                        } else {
                            shopRepository.getShopCount()
                        }

                        // For example, with initialLoadSize 60, pageSize 20 and 100 stored shops:
                        // (100 - 60) / 20 + 2 = 4. Page 1 held 60 rows and pages 2 and 3 held 20
                        // each, so page 4 comes next. With fewer rows than one initial load,
                        // paging restarts at page 1.
                        if (shopCount >= state.config.initialLoadSize) {
                            (shopCount - state.config.initialLoadSize)
                                .div(state.config.pageSize) + 2
                        } else {
                            1
                        }
                    }
                }
            }

            val (start, count) = if (currentPage == 1) {
                0 to state.config.initialLoadSize
            } else {
                // Page 1 is sized by initialLoadSize and later pages by pageSize. With 60 and 20,
                // page 4 starts at 60 + 2 * 20 = 100 and takes 20 rows.
                state.config.initialLoadSize + (currentPage - 2) * state.config.pageSize to state.config.pageSize
            }

            val shopInfo = apiService.loadShops(
                offset = start,
                limit = count,
                shopCategories = selectedShopCategories,
                hasCoupon = hasCoupon
            ) ?: run{
                // A null response on refresh empties the stored shops and pickup shops, and is
                // reported as an error.
                if(loadType == LoadType.REFRESH){
                    shopRepository.withTransaction {
                        shopRepository.clearPickupShops()
                        shopRepository.clearShopData()
                    }
                }
                return MediatorResult.Error(IOException("shops could not be loaded"))
            }

            val shopEntities = shopInfo.shops.map { it.toEntity(isManagement = false) }

            val shopImageEntities = shopInfo.shops.flatMap { it.toImageEntities() }

            // Each pair of a shop and one of its categories becomes one cross-reference row.
            val catIds = shopInfo.shops.flatMap { card ->
                card.categories.map {
                    ShopCategoryXRef(card.id, it.id)
                }
            }

            shopRepository.withTransaction {

                // Clearing here, in the same transaction as the new inserts, means readers never
                // see the empty list in between.
                if (loadType == LoadType.REFRESH) {
                    database.remoteKeyDao.deleteByQuery("shop")
                    shopRepository.clearShopData()
                }

                // The key only advances when the page brought shops, so an empty page leaves it
                // unchanged.
                if (shopEntities.isNotEmpty()) {
                    database.remoteKeyDao.insertOrReplace(
                        RemoteKey(label = "shop", page = currentPage + 1)
                    )
                    shopRepository.insertShops(shopEntities)
                }

                shopRepository.insertShopImage(shopImageEntities)
                shopRepository.insertShopCategoryXRefs(catIds)
            }

            // An empty page marks the end of pagination.
            MediatorResult.Success(endOfPaginationReached = shopInfo.shops.isEmpty())
        } catch (e: Exception) {
            // Any exception, including database failures, is reported as an error rather than
            // thrown.
            MediatorResult.Error(e)
        }
    }
}
