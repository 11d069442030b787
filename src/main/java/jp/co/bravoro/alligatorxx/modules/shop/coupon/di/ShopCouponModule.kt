/*
 * Supplies the coupon API to the dependency graph by having the injected Retrofit instance build
 * the interface's implementation.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.shop.coupon.api.ShopCouponApi
import retrofit2.Retrofit

@Module
class ShopCouponModule {
    @Provides
    fun provideCouponApi(retrofit: Retrofit): ShopCouponApi {
        return retrofit.create(ShopCouponApi::class.java)
    }
}
