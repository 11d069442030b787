/*
 * Dagger module that builds the LocationSpotApi client from the injected Retrofit instance, so it
 * shares that instance's configuration.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.location_spot.api.LocationSpotApi
import retrofit2.Retrofit

@Module
class LocationSpotModule {
    @Provides
    fun provideLocationSpotApi(retrofit: Retrofit): LocationSpotApi {
        return retrofit.create(LocationSpotApi::class.java)
    }
}
