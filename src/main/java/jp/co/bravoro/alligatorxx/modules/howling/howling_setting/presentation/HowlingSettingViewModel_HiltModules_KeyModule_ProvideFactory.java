package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation;

import dagger.internal.Factory;

/**
 * Wraps KeyModule's constant true as a stateless Dagger Factory, so create() hands back one shared
 * instance instead of allocating a new one.
 */
public final class HowlingSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HowlingSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HowlingSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds the shared instance on the first create() call. JVM class
   * initialization ensures it is built only once.
   */
  private static final class InstanceHolder {
    private static final HowlingSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowlingSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
