/*
 * Exposes KeyModule.provide()'s boolean marker as a Dagger Factory, backed by one shared stateless
 * instance.
 */
package jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation;

import dagger.internal.Factory;

public final class MapSearchBarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static MapSearchBarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MapSearchBarViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when create() first touches it, once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final MapSearchBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapSearchBarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
