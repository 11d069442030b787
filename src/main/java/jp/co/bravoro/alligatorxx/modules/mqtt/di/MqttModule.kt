/*
 * Dagger module that supplies one shared MqttModel and a Retrofit-generated MqttApi in the
 * singleton scope.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import jp.co.bravoro.alligatorxx.modules.mqtt.api.MqttApi
import jp.co.bravoro.alligatorxx.modules.mqtt.api.MqttApiService
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel
import retrofit2.Retrofit

/**
 *
 * Mqttのモジュール
 *
 */
@Module
class MqttModule {

    @Singleton
    @Provides
    fun provideMqttModel(mqttApiService: MqttApiService): MqttModel {
        return MqttModel(mqttApiService)
    }

    @Singleton
    @Provides
    fun provideMqttApi(retrofit: Retrofit): MqttApi {
        // Retrofit builds the MqttApi implementation from the interface's annotations, so every
        // caller shares the one injected Retrofit setup.
        return retrofit.create(MqttApi::class.java)
    }
}
