/*
 * Builds a Pager that shows one shop's coupons from the local database, while a remote mediator
 * fetches pages from the API and writes them through the repository into that database.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.domain

import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.shop.coupon.api.ShopCouponApiService
import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCouponRemoteMediator
import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCouponRepository

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class GetShopCouponPagerUseCase @Inject constructor(
    private val database: Database,
    private val shopCouponRepository: ShopCouponRepository,
    private val shopCouponApiService: ShopCouponApiService,
) {
    operator fun invoke(shopId: Int): Pager<Int, ShopCoupon> {
        // With PAGE_SIZE 20, the first load requests 40 items and later loads request 20 each; a
        // new load starts once the user is 10 items from the loaded edge.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 10,
                enablePlaceholders = true,
                initialLoadSize = PAGE_SIZE * 2, // 初回読み込みサイズ
            ),
            remoteMediator = ShopCouponRemoteMediator(
                shopCouponRepository = shopCouponRepository,
                shopCouponApiService = shopCouponApiService,
                database = database,
                shopId = shopId
            ),
            pagingSourceFactory = {
                database.shopCouponDao.getPagingSource(shopId)
            }
        )
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
