/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean; holding no state, it hands out one
 * shared instance from create.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list;

import dagger.internal.Factory;

public final class ManagementShopsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManagementShopsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManagementShopsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder builds this single instance lazily on first use of create, relying on
     * class initialization for thread safety.
     */
    private static final ManagementShopsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManagementShopsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
