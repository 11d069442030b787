/*
 * Serves LocationSensitiveMaskViewModel_HiltModules.KeyModule.provide() as a stateless Dagger
 * Factory of Boolean. create() always returns the single instance from InstanceHolder, which the
 * JVM initializes on first access, and get() returns provide()'s true boxed as a Boolean.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.internal.Factory;

public final class LocationSensitiveMaskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationSensitiveMaskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationSensitiveMaskViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LocationSensitiveMaskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationSensitiveMaskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
