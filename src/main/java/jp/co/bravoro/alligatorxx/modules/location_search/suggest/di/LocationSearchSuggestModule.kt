/*
 * Supplies the location-search suggest keyword API to Dagger by having the injected Retrofit
 * instance build an implementation of that interface.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.suggest.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.location_search.suggest.api.LocationSearchSuggestKeywordApi
import retrofit2.Retrofit

@Module
class LocationSearchSuggestModule {
    @Provides
    fun provideLocationSearchSuggestApi(retrofit: Retrofit): LocationSearchSuggestKeywordApi =
        retrofit.create(LocationSearchSuggestKeywordApi::class.java)
}
