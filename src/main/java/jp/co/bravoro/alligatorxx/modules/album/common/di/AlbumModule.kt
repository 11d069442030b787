/*
 * Supplies an AlbumApi implementation to Dagger by having the injected Retrofit instance generate
 * it from the interface.
 */
package jp.co.bravoro.alligatorxx.modules.album.common.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumApi
import retrofit2.Retrofit

@Module
class AlbumModule {

    @Provides
    fun provideAlbumApi(
        retrofit: Retrofit
    ): AlbumApi {
        return retrofit.create(AlbumApi::class.java)
    }
}
