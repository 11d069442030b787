/*
 * Declares the method through which a ShopCouponsFragment receives its injected members.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon;

public interface ShopCouponsFragment_GeneratedInjector {
  void injectShopCouponsFragment(ShopCouponsFragment fragment);
}
