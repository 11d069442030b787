/*
 * Builds a Paging pager of management shops whose pages are read from the database's shop DAO. A
 * remote mediator fetches from the API and writes the results into the database through the
 * repository. Network data therefore reaches the UI by being stored and then read back by the
 * paging source.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.domain

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository
import jp.co.bravoro.alligatorxx.modules.shop_management.shops.data.ManagementShopsRemoteMediator
import javax.inject.Inject

class GetManagementShopsPagerUseCase @Inject constructor(
    private val database: Database,
    private val managementShopApiService: ManagementShopApiService,
    private val managementShopRepository: ManagementShopRepository
) {
    @OptIn(ExperimentalPagingApi::class)
    operator fun invoke(): Pager<Int, ManagementShop> {
        // Each invocation builds a new Pager and mediator. With placeholders enabled, unloaded
        // rows show up as nulls, and a new page is requested once the user is within 5 items of
        // the loaded edge.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE, enablePlaceholders = true, prefetchDistance = 5,
                initialLoadSize = PAGE_SIZE
            ),
            remoteMediator = ManagementShopsRemoteMediator(
                database,
                managementShopApiService,
                managementShopRepository
            ),
            pagingSourceFactory = { database.managementShopDao.getPagingSource() }
        )
    }

    companion object {
        /**
         * Also used as the initial load size, so the first load is 20 items rather than the
         * library's default of three pages.
         */
        const val PAGE_SIZE = 20
    }
}
