/*
 * Declares how a CreateManagementShopFragment receives its injected dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create;

public interface CreateManagementShopFragment_GeneratedInjector {
  void injectCreateManagementShopFragment(CreateManagementShopFragment createManagementShopFragment);
}
