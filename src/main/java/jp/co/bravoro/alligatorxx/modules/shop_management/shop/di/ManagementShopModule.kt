/*
 * Dagger module that builds the shop management API interface from the injected Retrofit instance.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApi
import retrofit2.Retrofit

@Module
class ManagementShopModule {
    /**
     * The binding has no scope annotation, so each injection calls retrofit.create again.
     */
    @Provides
    fun provideManagementShopApi(retrofit: Retrofit): ManagementShopApi =
        retrofit.create(ManagementShopApi::class.java)
}
