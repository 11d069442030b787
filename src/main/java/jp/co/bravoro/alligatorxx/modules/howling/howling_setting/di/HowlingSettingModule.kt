/*
 * Dagger module that supplies HowlingSettingApi by having the injected Retrofit instance generate
 * an implementation of that interface.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api.HowlingSettingApi
import retrofit2.Retrofit

@Module
class HowlingSettingModule {

    @Provides
    fun provideHowlingApi(retrofit: Retrofit): HowlingSettingApi {
        // Each call creates a new proxy, because the method carries no scope annotation.
        return retrofit.create(HowlingSettingApi::class.java)
    }

}
