/*
 * Supplies Dagger with a CustomLocationApi that Retrofit implements from the interface's
 * declarations.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.location.custom.api.CustomLocationApi
import retrofit2.Retrofit

@Module
class CustomLocationModule {
    /**
     * Unscoped, so every injection calls Retrofit.create again; the component must bind Retrofit.
     */
    @Provides
    fun provideCustomLocationApi(retrofit: Retrofit): CustomLocationApi =
        retrofit.create(CustomLocationApi::class.java)
}
