package jp.co.bravoro.alligatorxx.modules.shop_management.shops.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository
import retrofit2.HttpException

/**
 * The owner's shops come in one response with no paging, so a refresh replaces every stored shop
 * and there is never a page before or after it.
 */
@OptIn(ExperimentalPagingApi::class)
class ManagementShopsRemoteMediator(
    private val database: Database,
    private val managementShopApiService: ManagementShopApiService,
    private val managementShopRepository: ManagementShopRepository,
) : RemoteMediator<Int, ManagementShop>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ManagementShop>
    ): MediatorResult {
        if (loadType != LoadType.REFRESH) return MediatorResult.Success(endOfPaginationReached = true)
        return try {
            val response = managementShopApiService.get()
                ?: return MediatorResult.Success(endOfPaginationReached = true)
            val shops = response.shops.map { it.toEntity() }
            // The old rows and the new ones change together, so a failure keeps the old list.
            database.withTransaction {
                managementShopRepository.deleteAll()
                managementShopRepository.insert(shops)
            }
            MediatorResult.Success(endOfPaginationReached = true)
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
