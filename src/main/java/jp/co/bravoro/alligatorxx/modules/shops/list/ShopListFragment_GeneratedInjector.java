/*
 * Declares the one method through which a ShopListFragment receives its injected fields.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

public interface ShopListFragment_GeneratedInjector {
  void injectShopListFragment(ShopListFragment shopListFragment);
}
