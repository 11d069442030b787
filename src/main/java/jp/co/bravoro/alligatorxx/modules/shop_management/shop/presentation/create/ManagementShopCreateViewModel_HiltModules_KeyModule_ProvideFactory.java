/*
 * Serves the boolean from KeyModule.provide() as a Factory<Boolean>. create() always returns one
 * shared instance, since the factory holds no state.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create;

import dagger.internal.Factory;

public final class ManagementShopCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManagementShopCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManagementShopCreateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * With this holder, the JVM creates INSTANCE only when create() first touches the class, and
   * class initialization guarantees that happens once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ManagementShopCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManagementShopCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
