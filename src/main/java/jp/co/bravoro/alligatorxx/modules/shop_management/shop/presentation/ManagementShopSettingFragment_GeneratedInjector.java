/*
 * Declares the method Hilt calls to inject dependencies into ManagementShopSettingFragment.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation;

public interface ManagementShopSettingFragment_GeneratedInjector {
  void injectManagementShopSettingFragment(ManagementShopSettingFragment managementShopSettingFragment);
}
