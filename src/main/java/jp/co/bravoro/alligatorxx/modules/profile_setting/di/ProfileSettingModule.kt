package jp.co.bravoro.alligatorxx.modules.profile_setting.di

import dagger.Module
import dagger.Provides

import jp.co.bravoro.alligatorxx.modules.profile_setting.api.ProfileSettingApi

import retrofit2.Retrofit

@Module
class ProfileSettingModule {
    /**
     * Unscoped, so Dagger runs this for every injection of ProfileSettingApi.
     */
    @Provides
    fun provideProfileSettingApi(retrofit: Retrofit): ProfileSettingApi {
        return retrofit.create(ProfileSettingApi::class.java)
    }
}
