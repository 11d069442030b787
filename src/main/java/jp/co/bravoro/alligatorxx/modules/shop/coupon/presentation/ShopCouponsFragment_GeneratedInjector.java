/*
 * Declares the single method that injects dependencies into a ShopCouponsFragment.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation;

public interface ShopCouponsFragment_GeneratedInjector {
  void injectShopCouponsFragment(ShopCouponsFragment shopCouponsFragment);
}
