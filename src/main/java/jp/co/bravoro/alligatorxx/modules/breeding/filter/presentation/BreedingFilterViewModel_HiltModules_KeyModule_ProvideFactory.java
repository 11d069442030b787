/*
 * Exposes BreedingFilterViewModel's KeyModule marker as a Factory<Boolean>; get and the static
 * provide both forward to KeyModule.provide, which returns true.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.filter.presentation;

import dagger.internal.Factory;

public final class BreedingFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BreedingFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so one shared instance serves every caller; the holder class creates it only when
    // create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BreedingFilterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BreedingFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BreedingFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
