/*
 * Wraps KeyModule.provide in a factory that boxes its constant true. One shared instance is held
 * in a nested class that is initialized on the first use of create.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation;

import dagger.internal.Factory;

public final class ManagementShopsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result on each call.
    return provide();
  }

  public static ManagementShopsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManagementShopsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ManagementShopsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManagementShopsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
