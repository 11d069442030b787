/*
 * Interface with one method that accepts an EditShopCouponFragment for injection.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit;

public interface EditShopCouponFragment_GeneratedInjector {
  void injectEditShopCouponFragment(EditShopCouponFragment editShopCouponFragment);
}
