package jp.co.bravoro.alligatorxx.modules.shops.shop;

/**
 * Entry point through which the dependency graph fills ShopFragment.
 */
public abstract interface ShopFragment_GeneratedInjector {
  /**
   * Injects the dependencies into this {@link ShopFragment}.
   *
   * @param shopFragment the fragment into which to inject the dependencies.
   */
  void injectShopFragment(ShopFragment shopFragment);
}
