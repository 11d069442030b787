/*
 * Dagger module that supplies HowlingSpotApi by having the injected Retrofit instance create an
 * implementation of that interface.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.api.HowlingSpotApi
import retrofit2.Retrofit

@Module
class HowlingSpotModule {
    @Provides
    fun provideHowlingSpotApi(retrofit: Retrofit): HowlingSpotApi {
        return retrofit.create(HowlingSpotApi::class.java)
    }
}
