/*
 * Tells Dagger to build the banner repository once and hand the same instance to every injection.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import jp.co.bravoro.alligatorxx.modules.advertisement.data.AdvertisementBannerRepository

@Module
class AdvertisementModule {

    /**
     * Singleton scope keeps one shared repository within the component.
     */
    @Provides
    @Singleton
    fun provideAdvertisementBannerRepository(): AdvertisementBannerRepository = AdvertisementBannerRepository()
}
