/*
 * Gives Dagger a ShopApi binding, built by Retrofit from the ShopApi interface.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.ShopApi
import retrofit2.Retrofit

@Module
class ShopModule {
    @Provides
    fun provideShopApi(retrofit: Retrofit): ShopApi =
        retrofit.create(ShopApi::class.java)
}
