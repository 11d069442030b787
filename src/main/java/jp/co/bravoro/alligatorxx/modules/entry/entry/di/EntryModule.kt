/*
 * Dagger module that supplies EntryApi by having the injected Retrofit instance generate an
 * implementation of that interface.
 */
package jp.co.bravoro.alligatorxx.modules.entry.entry.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.entry.entry.api.EntryApi
import retrofit2.Retrofit

@Module
class EntryModule {

    @Provides
    fun provideEntryApi(
        retrofit: Retrofit
    ): EntryApi = retrofit.create(EntryApi::class.java)
}
