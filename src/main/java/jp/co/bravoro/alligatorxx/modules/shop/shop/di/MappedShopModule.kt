/*
 * Supplies Dagger with a MappedShopApi client that the injected Retrofit instance builds.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.shop_map.api.MappedShopApi
import retrofit2.Retrofit

@Module
class MappedShopModule {
    @Provides
    fun provideMappedShopApi(retrofit: Retrofit): MappedShopApi =
        retrofit.create(MappedShopApi::class.java)
}
