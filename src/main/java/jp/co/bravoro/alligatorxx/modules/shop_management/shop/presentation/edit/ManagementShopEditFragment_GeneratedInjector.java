/*
 * Declares the single method through which ManagementShopEditFragment receives its injected
 * dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit;

public interface ManagementShopEditFragment_GeneratedInjector {
  void injectManagementShopEditFragment(ManagementShopEditFragment ManagementShopEditFragment);
}
