/*
 * Builds a Pager that reads shops from a database PagingSource and attaches a ShopsRemoteMediator,
 * which Paging calls to load more data. The chosen categories and coupon flag go only to the
 * mediator, not to the local query.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.domain

import androidx.paging.Pager
import androidx.paging.PagingConfig

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.Shop
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopRepository
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory
import jp.co.bravoro.alligatorxx.modules.shop.shops.data.ShopsRemoteMediator

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class GetShopsPagerUseCase @Inject constructor(
    private val database : Database,
    private val shopApiService: ShopApiService,
    private val shopRepository: ShopRepository
) {
    operator fun invoke(
        selectedCategories: List<ShopCategory>,
        hasCoupon: Boolean
    ): Pager<Int, Shop> {
        // With PAGE_SIZE 20, the first load asks for 40 items and later loads ask for 20. Another
        // load starts once the user is within 10 items of the loaded edge.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PAGE_SIZE / 2,
                enablePlaceholders = true,
                initialLoadSize = PAGE_SIZE * 2
            ),
            remoteMediator = ShopsRemoteMediator(
                shopApiService,
                shopRepository,
                database,
                selectedCategories,
                hasCoupon
            ),
            pagingSourceFactory = { database.shopDao.getPagingSource() }
        )
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
