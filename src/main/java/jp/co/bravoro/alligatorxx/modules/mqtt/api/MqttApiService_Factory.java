/*
 * Dagger factory that builds an MqttApiService around an MqttApi taken from a provider.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MqttApiService_Factory implements Factory<MqttApiService> {
  private final Provider<MqttApi> mqttApiProvider;

  public MqttApiService_Factory(Provider<MqttApi> mqttApiProvider) {
    this.mqttApiProvider = mqttApiProvider;
  }

  @Override
  public MqttApiService get() {
    // Each get() fetches an MqttApi and wraps it in a new MqttApiService. Whether that MqttApi is
    // shared depends on how the provider is bound.
    return newInstance(mqttApiProvider.get());
  }

  public static MqttApiService_Factory create(Provider<MqttApi> mqttApiProvider) {
    return new MqttApiService_Factory(mqttApiProvider);
  }

  /**
   * Constructor route for callers that already have an MqttApi.
   */
  public static MqttApiService newInstance(MqttApi mqttApi) {
    return new MqttApiService(mqttApi);
  }
}
