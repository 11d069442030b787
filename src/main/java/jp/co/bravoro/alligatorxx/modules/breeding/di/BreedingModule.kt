/*
 * Dagger module that builds BreedingApi with Retrofit.create from the injected Retrofit. It is
 * unscoped, so each injection calls it again.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.breeding.api.BreedingApi
import retrofit2.Retrofit

@Module
class BreedingModule {

    @Provides
    fun provideBreedingApi(retrofit: Retrofit): BreedingApi =
        retrofit.create(BreedingApi::class.java)
}
