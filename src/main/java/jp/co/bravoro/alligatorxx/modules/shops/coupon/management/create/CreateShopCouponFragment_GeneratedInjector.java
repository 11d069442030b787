/*
 * Declares the injection method a Hilt component implements to fill the dependencies of
 * CreateShopCouponFragment.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create;

public interface CreateShopCouponFragment_GeneratedInjector {
  void injectCreateShopCouponFragment(CreateShopCouponFragment createShopCouponFragment);
}
