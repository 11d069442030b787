/*
 * Supplies InformationApi to Dagger by letting the injected Retrofit instance generate the
 * interface's implementation.
 */
package jp.co.bravoro.alligatorxx.modules.information.di

import dagger.Module
import dagger.Provides

import jp.co.bravoro.alligatorxx.modules.information.api.InformationApi

import retrofit2.Retrofit
import retrofit2.create

@Module
class InformationModule {

    @Provides
    fun provideInformationApi(retrofit: Retrofit): InformationApi =
        retrofit.create()
}
