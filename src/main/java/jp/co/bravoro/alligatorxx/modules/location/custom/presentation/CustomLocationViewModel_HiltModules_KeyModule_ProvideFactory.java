/*
 * Exposes KeyModule.provide as a Factory<Boolean>. Because the factory holds no state, create()
 * returns one shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation;

import dagger.internal.Factory;

public final class CustomLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomLocationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised only on first access to INSTANCE, which by JVM
     * class-initialisation rules gives a lazily built, single shared factory.
     */
    private static final CustomLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
