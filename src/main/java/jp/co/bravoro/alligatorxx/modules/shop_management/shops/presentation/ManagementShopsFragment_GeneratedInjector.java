/*
 * Declares one method that injects dependencies into a given ManagementShopsFragment.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation;

public interface ManagementShopsFragment_GeneratedInjector {
  void injectManagementShopsFragment(ManagementShopsFragment managementShopsFragment);
}
