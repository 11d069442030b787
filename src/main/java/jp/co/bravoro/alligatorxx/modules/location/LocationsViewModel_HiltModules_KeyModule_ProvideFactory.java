/*
 * Wraps KeyModule's constant true in a Dagger Factory, so LocationsViewModel's key-set entry can
 * be supplied like other bindings.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.internal.Factory;

public final class LocationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory is stateless, so one instance is created lazily here and create always returns it.
   */
  private static final class InstanceHolder {
    private static final LocationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
