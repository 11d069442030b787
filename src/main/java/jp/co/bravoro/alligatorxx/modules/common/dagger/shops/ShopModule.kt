package jp.co.bravoro.alligatorxx.modules.common.dagger.shops

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApi
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ShopModule {
    /**
     * Unscoped, so each injection point gets a new ShopApi proxy from retrofit.create.
     */
    @Provides
    fun provideIShopApi(retrofit: Retrofit): ShopApi {
        return retrofit.create(ShopApi::class.java)
    }
}
