/*
 * Dagger factory that builds MqttModel by calling its constructor with an MqttApiService from a
 * provider.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.mqtt.api.MqttApiService;

public final class MqttModel_Factory implements Factory<MqttModel> {
  private final Provider<MqttApiService> mqttApiServiceProvider;

  public MqttModel_Factory(Provider<MqttApiService> mqttApiServiceProvider) {
    this.mqttApiServiceProvider = mqttApiServiceProvider;
  }

  @Override
  public MqttModel get() {
    // Resolves a service on each call and hands it to newInstance. Reuse of the service depends on
    // the provider's binding.
    return newInstance(mqttApiServiceProvider.get());
  }

  public static MqttModel_Factory create(Provider<MqttApiService> mqttApiServiceProvider) {
    return new MqttModel_Factory(mqttApiServiceProvider);
  }

  /**
   * Direct construction for callers that already hold an MqttApiService.
   */
  public static MqttModel newInstance(MqttApiService mqttApiService) {
    return new MqttModel(mqttApiService);
  }
}
