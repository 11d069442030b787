/*
 * Dagger factory for MqttViewModel's key-set entry. It forwards to KeyModule.provide(), which
 * always yields true.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.presentation;

import dagger.internal.Factory;

public final class MqttViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory is stateless, so create() hands out one shared instance.
   */
  public static MqttViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MqttViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating INSTANCE until the first create() call.
   */
  private static final class InstanceHolder {
    private static final MqttViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MqttViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
