/*
 * Dagger module that supplies NotificationSettingApi by having the injected Retrofit instance
 * build it, so the API uses that Retrofit's base URL and converters.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.di

import dagger.Module
import dagger.Provides

import jp.co.bravoro.alligatorxx.modules.notification_setting.api.NotificationSettingApi

import retrofit2.Retrofit

@Module
class NotificationSettingModule {
    @Provides
    fun provideNotificationSettingApi(retrofit: Retrofit): NotificationSettingApi =
        retrofit.create(NotificationSettingApi::class.java)
}
