/*
 * Exposes MqttModule.provideMqttModel as a Dagger factory. get() takes an MqttApiService from its
 * provider and passes it to the stored module's method. This path to an MqttModel is separate from
 * MqttModel_Factory, which calls the MqttModel constructor directly.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.mqtt.api.MqttApiService;
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel;

public final class MqttModule_ProvideMqttModelFactory implements Factory<MqttModel> {
  /**
   * Module instance that owns the provideMqttModel method.
   */
  private final MqttModule module;

  private final Provider<MqttApiService> mqttApiServiceProvider;

  public MqttModule_ProvideMqttModelFactory(MqttModule module,
      Provider<MqttApiService> mqttApiServiceProvider) {
    this.module = module;
    this.mqttApiServiceProvider = mqttApiServiceProvider;
  }

  @Override
  public MqttModel get() {
    // The service is resolved on every get() call, before the module method runs.
    return provideMqttModel(module, mqttApiServiceProvider.get());
  }

  public static MqttModule_ProvideMqttModelFactory create(MqttModule module,
      Provider<MqttApiService> mqttApiServiceProvider) {
    return new MqttModule_ProvideMqttModelFactory(module, mqttApiServiceProvider);
  }

  public static MqttModel provideMqttModel(MqttModule instance, MqttApiService mqttApiService) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideMqttModel(mqttApiService));
  }
}
