/*
 * Dagger factory for the Boolean that KeyModule supplies for LocationSpotSetViewModel. get() and
 * provide() both forward to KeyModule.provide(), which returns true.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot_set.presentation;

import dagger.internal.Factory;

public final class LocationSpotSetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationSpotSetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationSpotSetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads only when create() first runs, so the stateless factory is built once
   * and then shared.
   */
  private static final class InstanceHolder {
    private static final LocationSpotSetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationSpotSetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
