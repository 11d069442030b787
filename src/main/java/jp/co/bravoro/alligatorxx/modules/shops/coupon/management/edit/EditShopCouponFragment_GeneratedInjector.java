/*
 * Declares the single hook a Hilt component uses to inject EditShopCouponFragment.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit;

public interface EditShopCouponFragment_GeneratedInjector {
  void injectEditShopCouponFragment(EditShopCouponFragment editShopCouponFragment);
}
