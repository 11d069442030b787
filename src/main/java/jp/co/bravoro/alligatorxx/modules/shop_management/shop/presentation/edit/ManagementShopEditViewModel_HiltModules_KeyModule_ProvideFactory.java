/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>. create returns a single shared
 * instance held in a nested class, which the JVM initializes on first access. get delegates to
 * provide, which forwards to KeyModule.provide.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit;

import dagger.internal.Factory;

public final class ManagementShopEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManagementShopEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManagementShopEditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ManagementShopEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManagementShopEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
