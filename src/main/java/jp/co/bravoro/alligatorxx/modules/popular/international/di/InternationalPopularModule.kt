/*
 * Dagger module that supplies the international popular API by having the injected Retrofit
 * instance generate an implementation of the InternationalPopularApi interface.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.popular.international.api.InternationalPopularApi
import retrofit2.Retrofit

@Module
class InternationalPopularModule {
    @Provides
    fun provideInternationalPopularApi(retrofit: Retrofit): InternationalPopularApi {
        return retrofit.create(InternationalPopularApi::class.java)
    }
}
