/*
 * Supplies FavoriteApi to Dagger by having the injected Retrofit instance build an implementation
 * of that interface.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.favorite.api.FavoriteApi
import retrofit2.Retrofit

@Module
class FavoriteModule {

    @Provides
    fun provideFavoriteApi(retrofit: Retrofit): FavoriteApi {
        return retrofit.create(FavoriteApi::class.java)
    }
}
