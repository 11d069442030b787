/*
 * Builds a Paging 3 pager for one shop's coupons. The pages shown come only from the local
 * database's paging source. The remote mediator fetches from the server, writing into that same
 * database through the repository. Server data therefore reaches the list only after the mediator
 * has stored it.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api.ManagementShopCouponApiService
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCoupon
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCouponRemoteMediator
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCouponRepository

class GetManagementShopCouponPagerUseCase @Inject constructor(
    private val database: Database,
    private val managementShopCouponRepository: ManagementShopCouponRepository,
    private val managementShopCouponApiService: ManagementShopCouponApiService,
) {
    @OptIn(ExperimentalPagingApi::class)
    operator fun invoke(shopId: Int): Pager<Int, ManagementShopCoupon> =
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = 10, enablePlaceholders = true, initialLoadSize = PAGE_SIZE * 2),
            remoteMediator = ManagementShopCouponRemoteMediator(
                managementShopCouponRepository,
                managementShopCouponApiService,
                database,
                shopId
            ),
            pagingSourceFactory = {
                database.managementShopCouponDao.getPagingSource(shopId)
            }
        )

    companion object {
        const val PAGE_SIZE = 20
    }
}
