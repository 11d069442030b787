/*
 * Dagger factory that builds MqttViewModel from an MqttModel drawn from a provider. Hilt's
 * ViewModel map reaches it through MqttViewModel_HiltModules.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel;

public final class MqttViewModel_Factory implements Factory<MqttViewModel> {
  private final Provider<MqttModel> mqttModelProvider;

  public MqttViewModel_Factory(Provider<MqttModel> mqttModelProvider) {
    this.mqttModelProvider = mqttModelProvider;
  }

  @Override
  public MqttViewModel get() {
    // Each get() fetches a model and creates a new MqttViewModel around it.
    return newInstance(mqttModelProvider.get());
  }

  public static MqttViewModel_Factory create(Provider<MqttModel> mqttModelProvider) {
    return new MqttViewModel_Factory(mqttModelProvider);
  }

  /**
   * Constructor route used when an MqttModel is already at hand.
   */
  public static MqttViewModel newInstance(MqttModel mqttModel) {
    return new MqttViewModel(mqttModel);
  }
}
