/*
 * Supplies LocationSearchApi to the Dagger graph by having the injected Retrofit build an
 * implementation of that interface.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.location_search.api.LocationSearchApi
import retrofit2.Retrofit

@Module
class LocationSearchModule {
    /**
     * Unscoped, so Dagger calls this again for each request of LocationSearchApi.
     */
    @Provides
    fun provideLocationSearchApi(retrofit: Retrofit): LocationSearchApi =
        retrofit.create(LocationSearchApi::class.java)
}
