/*
 * Sends coupon edits and deletions to the shop API and mirrors each confirmed result into the
 * local shop repository. Both suspend methods call the API first and write locally only when the
 * API returns a non-null result, so a null answer leaves the cache as it was. Each local write
 * runs inside shopRepository.runInTransaction. The Dagger shop component fills both injected
 * fields in init, before any method can be called.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit

import androidx.lifecycle.LiveData
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus
import jp.co.bravoro.alligatorxx.modules.shops.api.response.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon as ShopCouponDB

class EditShopCouponModel {

    @Inject
    lateinit var shopApiService: ShopApiService

    @Inject
    lateinit var shopRepository: ShopRepository
    init {
        DaggerShopComponent.create().inject(this)
    }

    fun getShopStatus(): LiveData<LiveDataEvent<ShopStatus>> {
        return shopApiService.shopStatus
    }

    /**
     * The local row is built from the API's returned coupon, not from the arguments, so the cache
     * holds whatever the server sent back. A null API result returns null with no local write.
     */
    suspend fun updateShopCoupon(shopCouponId: Int, shopId: Int, name: String, termsOfUse: String, expiresDate: String): ShopCoupon? {
        val shopCoupon: ShopCoupon = shopApiService.updateShopCoupon(
            shopCouponId,
            shopId,
            name,
            termsOfUse,
            expiresDate
        ) ?: return null
        shopRepository.runInTransaction {
            shopRepository.insertShopCoupon(ShopCouponDB.convertShopCoupon(shopCoupon))
        }
        return shopCoupon
    }

    suspend fun deleteShopCoupon(shopId: Int, shopCouponId: Int): Int? {
        // The answer names no coupon, so once the API confirms, the coupon asked for is deleted
        // locally; a null result leaves the cache as it is.
        val deletedId = shopApiService.deleteShopCoupon(shopId, shopCouponId)?.let { shopCouponId }
            ?: return null
        shopRepository.runInTransaction {
            shopRepository.deleteShopCoupon(deletedId)
        }
        return deletedId
    }

    companion object {
        /**
         * Created when the companion object is first accessed and shared by every caller that
         * reads it.
         */
        val instance: EditShopCouponModel = EditShopCouponModel()
    }
}
