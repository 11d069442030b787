/*
 * Dagger module that supplies one shared LocationSettingRepository and a Retrofit-built
 * LocationSettingApi, both scoped as singletons.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class LocationSettingModule {

    @Provides
    @Singleton
    fun provideLocationSettingRepository():LocationSettingRepository{
        return LocationSettingRepository()
    }
    @Provides
    @Singleton
    fun provideLocationSettingApi(retrofit: Retrofit):LocationSettingApi {
        // Retrofit builds the implementation from the annotations on the LocationSettingApi
        // interface.
        return retrofit.create(LocationSettingApi::class.java)
    }

}
