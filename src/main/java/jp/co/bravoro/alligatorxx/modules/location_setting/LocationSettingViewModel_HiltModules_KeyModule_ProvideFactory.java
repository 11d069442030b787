/*
 * Wraps KeyModule's constant boolean as a Dagger Factory so the LocationSettingViewModel key can
 * be provided; one stateless instance serves every caller.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting;

import dagger.internal.Factory;

public final class LocationSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on the first call, which gives lazy, thread-safe creation
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationSettingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LocationSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
