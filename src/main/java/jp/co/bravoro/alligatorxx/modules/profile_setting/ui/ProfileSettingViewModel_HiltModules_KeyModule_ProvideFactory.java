/*
 * Wraps KeyModule's provide() as a Boolean factory for the key set. It holds no state, so one
 * instance serves all callers.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.ui;

import dagger.internal.Factory;

public final class ProfileSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom creates that instance on first use, and JVM class initialization makes this
    // thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileSettingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ProfileSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
