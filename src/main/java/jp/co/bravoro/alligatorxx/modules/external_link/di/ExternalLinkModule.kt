/*
 * Dagger module that builds the ExternalLinkApi Retrofit interface from the injected Retrofit
 * instance so it can be injected elsewhere.
 */
package jp.co.bravoro.alligatorxx.modules.external_link.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.external_link.api.ExternalLinkApi
import retrofit2.Retrofit

@Module
class ExternalLinkModule {
    @Provides
    fun provideExternalLinkApi(retrofit: Retrofit): ExternalLinkApi =
        retrofit.create(ExternalLinkApi::class.java)
}
