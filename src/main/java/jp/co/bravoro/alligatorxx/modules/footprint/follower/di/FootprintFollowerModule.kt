/*
 * Registers with Dagger a provider that builds the footprint follower API from the injected
 * Retrofit instance.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.footprint.follower.api.FootprintFollowerApi
import retrofit2.Retrofit

@Module
class FootprintFollowerModule {

    /**
     * No scope annotation, so every injection calls create again.
     */
    @Provides
    fun provideFootprintFollowerApi(retrofit: Retrofit): FootprintFollowerApi =
        retrofit.create(FootprintFollowerApi::class.java)

}
