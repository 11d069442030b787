/*
 * Supplies HowlingApi to Dagger by having the injected Retrofit instance generate its
 * implementation.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.howling.howling.api.HowlingApi
import retrofit2.Retrofit

@Module
class HowlingModule {
    @Provides
    fun provideHowlingApi(
        retrofit: Retrofit
    ): HowlingApi {
        return retrofit.create(HowlingApi::class.java)
    }
}
