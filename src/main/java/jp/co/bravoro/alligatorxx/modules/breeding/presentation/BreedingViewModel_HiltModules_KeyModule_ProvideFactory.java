/*
 * Wraps the key module's provide method as a Dagger Factory of Boolean, and each get call
 * delegates to it.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.presentation;

import dagger.internal.Factory;

public final class BreedingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BreedingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same stateless instance, created lazily when the holder class first
    // loads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BreedingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BreedingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BreedingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
