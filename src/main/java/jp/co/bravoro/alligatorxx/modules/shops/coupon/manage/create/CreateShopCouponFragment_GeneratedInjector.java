/*
 * Interface with one method that accepts a CreateShopCouponFragment for injection.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create;

public interface CreateShopCouponFragment_GeneratedInjector {
  void injectCreateShopCouponFragment(CreateShopCouponFragment createShopCouponFragment);
}
