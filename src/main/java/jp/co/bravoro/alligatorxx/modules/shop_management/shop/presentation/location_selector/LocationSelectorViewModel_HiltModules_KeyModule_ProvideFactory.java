/*
 * Supplies the true marker from KeyModule.provide as a boxed Boolean, through one shared factory
 * instance.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.location_selector;

import dagger.internal.Factory;

public final class LocationSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationSelectorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder is initialized lazily, so INSTANCE is built on the first access through create.
   */
  private static final class InstanceHolder {
    private static final LocationSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
