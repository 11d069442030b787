/*
 * Exposes KeyModule.provide as a Factory of Boolean. create always returns the single instance
 * held by InstanceHolder, and get returns true on every call.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation;

import dagger.internal.Factory;

public final class ShadowSettingMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShadowSettingMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShadowSettingMapViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final ShadowSettingMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShadowSettingMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
