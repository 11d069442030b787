/*
 * Supplies the coupon management API to Dagger by having the injected Retrofit instance generate
 * an implementation of the ManagementShopCouponApi interface.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.di

import dagger.Module
import dagger.Provides

import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api.ManagementShopCouponApi

import retrofit2.Retrofit

@Module
class ManagementShopCouponModule {
    @Provides
    fun provideManagementShopCouponApi(retrofit: Retrofit): ManagementShopCouponApi = retrofit.create(ManagementShopCouponApi::class.java)
}
