/*
 * Gives Dagger a LikeApi, built by letting the injected Retrofit instance implement that
 * interface.
 */
package jp.co.bravoro.alligatorxx.modules.like.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.like.api.LikeApi
import retrofit2.Retrofit

@Module
class LikeModule {

    @Provides
    fun provideLikeApi(
        retrofit: Retrofit
    ): LikeApi = retrofit.create(LikeApi::class.java)
}
