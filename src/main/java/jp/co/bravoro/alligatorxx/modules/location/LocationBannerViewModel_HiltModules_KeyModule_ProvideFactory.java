/*
 * Exposes LocationBannerViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of Boolean.
 * It keeps no state, so create() returns the single instance made when InstanceHolder is first
 * loaded, and get() boxes the true returned by provide().
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.internal.Factory;

public final class LocationBannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationBannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationBannerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LocationBannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationBannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
