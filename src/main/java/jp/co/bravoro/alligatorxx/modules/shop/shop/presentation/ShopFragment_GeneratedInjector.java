/*
 * Declares the single method that injects dependencies into a ShopFragment.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation;

public interface ShopFragment_GeneratedInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
