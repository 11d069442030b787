/*
 * Interface with one method that accepts a ManageShopCouponListFragment for injection.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage;

public interface ManageShopCouponListFragment_GeneratedInjector {
  void injectManageShopCouponListFragment(ManageShopCouponListFragment manageShopCouponListFragment);
}
