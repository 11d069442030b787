/*
 * Supplies AlbumFollowerApi to Dagger by having the graph's Retrofit instance build an
 * implementation of that interface.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.album.follower.api.AlbumFollowerApi
import retrofit2.Retrofit

@Module
class AlbumFollowerModule {

    @Provides
    fun provideAlbumFollowerApi(retrofit: Retrofit): AlbumFollowerApi {
        return retrofit.create(AlbumFollowerApi::class.java)
    }

}
