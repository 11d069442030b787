/*
 * Dagger factory for LocationServiceViewModel's KeyModule boolean. Every path ends in
 * KeyModule.provide(), and create() returns one lazily created shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.internal.Factory;

public final class LocationServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationServiceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder is initialised only when create() first reads it, which gives a lazy,
   * thread-safe singleton.
   */
  private static final class InstanceHolder {
    private static final LocationServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
