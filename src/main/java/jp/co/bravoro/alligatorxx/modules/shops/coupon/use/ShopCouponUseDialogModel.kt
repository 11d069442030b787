/*
 * Marks a coupon as used through the API and, when a coupon comes back, stores it in the local
 * database inside a transaction. Dagger injects the service and repository into one shared
 * instance, which the companion creates.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.use

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository

class ShopCouponUseDialogModel {

    @Inject
    lateinit var shopApiService: ShopApiService

    @Inject
    lateinit var shopRepository: ShopRepository

    /**
     * An id of -1 means there is no coupon: the method returns without a request and without an
     * error.
     */
    suspend fun useShopCoupon(shopCouponId: Int) {
        if (shopCouponId == -1) {
            return
        }

        // 店舗クーポン使用リクエスト
        val shopCoupon = shopApiService.useShopCoupon(shopCouponId)

        // A null response stores nothing and raises nothing, so callers see the same normal return
        // as on success.
        if (shopCoupon != null) {
            shopRepository.runInTransaction {
                // 使用済みの店舗クーポンをDBに登録
                shopRepository.insertShopCoupon(
                    jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon.convertShopCoupon(
                        shopCoupon
                    )
                )
            }
        }
    }

    companion object {
        val instance: ShopCouponUseDialogModel = ShopCouponUseDialogModel()

        /**
         * Runs once, when the companion is first used, so instance has its dependencies before any
         * caller can reach it.
         */
        init {
            DaggerShopComponent.create().inject(instance)
        }
    }
}
