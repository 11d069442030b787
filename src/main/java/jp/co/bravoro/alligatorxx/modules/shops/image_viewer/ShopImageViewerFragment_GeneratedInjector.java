/*
 * Declares the hook that injects dependencies into a ShopImageViewerFragment.
 */
package jp.co.bravoro.alligatorxx.modules.shops.image_viewer;

public interface ShopImageViewerFragment_GeneratedInjector {
  void injectShopImageViewerFragment(ShopImageViewerFragment shopImageViewerFragment);
}
