/*
 * Connects the coupon edit screen to the shop API and the local repository. Reads come straight
 * from the repository as a Flow. Updates and deletes call the API first and change the repository
 * only after a non-null response.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon

import kotlinx.coroutines.flow.Flow

class EditShopCouponModel @Inject constructor(
    private val apiService: ShopApiService,
    private val shopRepository: ShopRepository
) {
    fun getCoupon(shopCouponId: Int): Flow<ShopCoupon?> =
        shopRepository.getShopCoupon(shopCouponId)

    suspend fun updateShopCoupon(shopCoupon: ShopCoupon): Int {
        val response = apiService.updateShopCoupon(shopCoupon)

        // A missing response or missing coupon returns -1 as the failure value. Otherwise the
        // repository stores the server's returned copy, and its id is returned rather than the
        // argument's.
        if (response?.shopCoupon == null) return -1

        val newCoupon = response.shopCoupon!!.toEntity()
        shopRepository.insertShopCoupon(newCoupon)
        return newCoupon.id
    }

    suspend fun deleteShopCoupon(shopId: Int, shopCouponId: Int): Boolean {
        val response = apiService.deleteShopCoupon(shopId, shopCouponId)
        // A null response means failure, so the local row is kept and false is returned.
        if (response == null) return false
        shopRepository.deleteShopCoupon(shopCouponId)
        return true
    }
}
