/*
 * Sends each create, update or delete to the shop API first, then mirrors a successful result into
 * the local repository; reads come straight from the repository as a Flow. The server's returned
 * coupon, not the one passed in, is what gets stored locally.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon

import kotlinx.coroutines.flow.Flow

class CreateShopCouponModel @Inject constructor(
    private val apiService: ShopApiService,
    private val shopRepository: ShopRepository
) {
    fun getCoupon(shopCouponId: Int): Flow<ShopCoupon?> {
        return shopRepository.getShopCoupon(shopCouponId)
    }

    suspend fun createShopCoupon(shopCoupon: ShopCoupon): Int {
        // A null response returns -1 without touching local data; -1 also results when the
        // response holds no coupon.
        val response = apiService.createShopCoupon(shopCoupon) ?: return -1
        val couponEntity = response.shopCoupon?.toEntity()
        couponEntity?.let {
            shopRepository.insertShopCoupon(it)
        }
        return couponEntity?.id ?: -1
    }

    suspend fun updateShopCoupon(shopCoupon: ShopCoupon): Int {
        val response = apiService.updateShopCoupon(shopCoupon) ?: return -1
        val couponEntity = response.shopCoupon?.toEntity()
        couponEntity?.let {
            shopRepository.insertShopCoupon(it)
        }
        return couponEntity?.id ?: -1
    }

    suspend fun deleteShopCoupon(shopId: Int, shopCouponId: Int): Boolean {
        // A null server response returns false and leaves the local coupon in place.
        apiService.deleteShopCoupon(shopId, shopCouponId) ?: return false
        shopRepository.deleteShopCoupon(shopCouponId)
        return true
    }
}
