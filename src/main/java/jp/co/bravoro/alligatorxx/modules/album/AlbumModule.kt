/*
 * Gives Dagger an AlbumApi built by the Retrofit instance that is injected.
 */
package jp.co.bravoro.alligatorxx.modules.album

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumApi
import retrofit2.Retrofit
import retrofit2.create

@Module
class AlbumModule {

    @Provides
    fun provideAlbumApi(retrofit: Retrofit) = retrofit.create<AlbumApi>()


}
