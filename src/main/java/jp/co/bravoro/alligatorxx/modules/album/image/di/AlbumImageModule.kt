/*
 * Dagger module that builds AlbumImageApi from the injected Retrofit; being unscoped, each request
 * calls create again.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.di

import dagger.Module
import dagger.Provides

import jp.co.bravoro.alligatorxx.modules.album.image.api.AlbumImageApi

import retrofit2.Retrofit

@Module
class AlbumImageModule {
    @Provides
    fun provideAlbumApi(retrofit: Retrofit): AlbumImageApi {
        return retrofit.create(AlbumImageApi::class.java)
    }
}
