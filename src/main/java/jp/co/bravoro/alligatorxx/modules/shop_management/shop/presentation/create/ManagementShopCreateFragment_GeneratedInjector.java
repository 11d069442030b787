/*
 * Declares the single method through which a ManagementShopCreateFragment receives its injected
 * members.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create;

public interface ManagementShopCreateFragment_GeneratedInjector {
  void injectManagementShopCreateFragment(ManagementShopCreateFragment managementShopCreateFragment);
}
