/*
 * Dagger module supplying singleton bindings for the settings feature: a SettingApi that Retrofit
 * generates from the injected instance, and a SettingRepository built directly.
 */
package jp.co.bravoro.alligatorxx.modules.setting.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import jp.co.bravoro.alligatorxx.modules.setting.api.SettingApi
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository

import retrofit2.Retrofit

@Module
class SettingModule {

    @Provides
    @Singleton
    fun provideSettingApi(retrofit: Retrofit): SettingApi {
        return retrofit.create(SettingApi::class.java)
    }

    @Provides
    @Singleton
    fun provideSettingRepository(): SettingRepository = SettingRepository()
}
