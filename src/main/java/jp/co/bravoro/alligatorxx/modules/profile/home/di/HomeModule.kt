/*
 * Supplies HomeApi to the Dagger graph by having the injected Retrofit instance generate its
 * implementation.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.profile.home.api.HomeApi
import retrofit2.Retrofit

@Module
class HomeModule {
    @Provides
    fun provideHomeApi(retrofit: Retrofit): HomeApi{
        return retrofit.create(HomeApi::class.java)
    }
}
