/*
 * Creates, updates and deletes shop coupons through the shop API service, then copies each
 * non-null result into the local shop repository inside a transaction. A null API result skips the
 * local write and is passed back as null. Dependencies are injected from a newly built shop
 * component during construction, so both fields are set before any method runs.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create

import androidx.lifecycle.LiveData
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon.Companion.convertShopCoupon
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus
import jp.co.bravoro.alligatorxx.modules.shops.api.response.ShopCoupon
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository

class CreateShopCouponModel {
    @Inject
    lateinit var shopApiService: ShopApiService

    @Inject
    lateinit var shopRepository: ShopRepository

    init {
        DaggerShopComponent.create().inject(this)
    }

    fun getShopStatus(): LiveData<LiveDataEvent<ShopStatus?>?> {
        return shopApiService.getShopStatus()
    }

    /** The same stream as getShopStatus, as CreateShopCouponViewModel reads it. */
    @get:JvmName("shopStatusLiveData")
    val shopStatus: LiveData<LiveDataEvent<ShopStatus>>
        get() = shopApiService.shopStatus

    suspend fun saveShopCoupon(
        shopId: Int,
        name: String,
        termsOfUse: String,
        expiresDate: String
    ): ShopCoupon? {
        // Returning early leaves the local store untouched when the server call yields nothing.
        val shopCoupon= shopApiService.createShopCoupon(shopId, name, termsOfUse, expiresDate)
        ?: return null

        shopRepository.runInTransaction {
            shopRepository.insertShopCoupon(
                convertShopCoupon(shopCoupon)
            )
        }
        return shopCoupon
    }

    suspend fun updateShopCoupon(
        shopCouponId: Int,
        shopId: Int,
        name: String,
        termsOfUse: String,
        expiresDate: String
    ): ShopCoupon? {
        val shopCoupon= shopApiService.updateShopCoupon(shopCouponId, shopId, name, termsOfUse, expiresDate)
            ?: return null

        // Updates are also written through insertShopCoupon, using the coupon the server returned
        // rather than the arguments.
        shopRepository.runInTransaction {
            shopRepository.insertShopCoupon(
                convertShopCoupon(shopCoupon)
            )
        }
        return shopCoupon
    }

    suspend fun deleteShopCoupon(shopId: Int, shopCouponId: Int): Int? {
        // The content of the response is ignored. Any non-null result is mapped to the requested
        // shopCouponId, which is then deleted locally and returned.
        val deletedShopCouponId = shopApiService.deleteShopCoupon(shopId, shopCouponId)?.let { shopCouponId }

        deletedShopCouponId?.let {
            shopRepository.runInTransaction {
                shopRepository.deleteShopCoupon(it)
            }
        }
        return deletedShopCouponId
    }

    companion object {
        /**
         * One shared model, created when the companion object is initialised.
         */
        val instance = CreateShopCouponModel()
    }
}
