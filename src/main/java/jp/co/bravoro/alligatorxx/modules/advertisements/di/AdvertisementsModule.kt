/*
 * Hands the Dagger graph a Retrofit-generated AdvertisementsApi.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.advertisements.api.AdvertisementsApi
import retrofit2.Retrofit

@Module
class AdvertisementsModule {
    /**
     * Unscoped, so every injection builds a new proxy from the injected Retrofit.
     */
    @Provides
    fun provideAdvertisementsApi(retrofit: Retrofit): AdvertisementsApi {
        return retrofit.create(AdvertisementsApi::class.java)
    }
}
