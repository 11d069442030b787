/*
 * Exposes KeyModule's boolean map entry to Dagger. get() delegates to the static provide, which
 * always returns true.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation;

import dagger.internal.Factory;

public final class ManagementShopSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManagementShopSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManagementShopSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization creates the single shared instance the first time create() is called.
   */
  private static final class InstanceHolder {
    private static final ManagementShopSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManagementShopSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
