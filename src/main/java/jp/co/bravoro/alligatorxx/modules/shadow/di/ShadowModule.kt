/*
 * A module that builds ShadowApi from the injected Retrofit. It has no scope, so each request
 * calls this again.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.shadow.api.ShadowApi
import retrofit2.Retrofit

@Module
class ShadowModule {
    @Provides
    fun provideShadowApi(
        retrofit: Retrofit
    ): ShadowApi = retrofit.create(ShadowApi::class.java)
}
