/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. The factory holds no state, so create()
 * always returns one shared instance kept in InstanceHolder, which the JVM initializes on first
 * access to that nested class.
 */
package jp.co.bravoro.alligatorxx.modules.setting.presentation;

import dagger.internal.Factory;

public final class SettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
