/*
 * Declares how a ShopFragment receives its injected dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail;

public interface ShopFragment_GeneratedInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
