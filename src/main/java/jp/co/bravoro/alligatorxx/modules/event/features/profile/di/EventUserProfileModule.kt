/*
 * Dagger module that builds the event profile Retrofit interface from the injected Retrofit
 * instance; it is unscoped, so each injection calls create.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.di

import dagger.Module
import dagger.Provides

import jp.co.bravoro.alligatorxx.modules.event.features.profile.api.EventUserProfileApi

import retrofit2.Retrofit

@Module
class EventUserProfileModule {

    @Provides
    fun provideEventUserProfileApi(retrofit: Retrofit): EventUserProfileApi =
        retrofit.create(EventUserProfileApi::class.java)
}
