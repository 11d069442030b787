/*
 * Supplies Dagger with an AlbumFollowApi that Retrofit generates from the interface, built on
 * whichever Retrofit instance the graph provides.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.album.follow.api.AlbumFollowApi
import retrofit2.Retrofit

@Module
class AlbumFollowModule {
    @Provides
    fun provideAlbumFollowApi(retrofit: Retrofit): AlbumFollowApi =
        retrofit.create(AlbumFollowApi::class.java)
}
