/*
 * Declares the single method through which a ShopCouponListFragment receives its injected members.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.list;

public interface ShopCouponListFragment_GeneratedInjector {
  void injectShopCouponListFragment(ShopCouponListFragment shopCouponListFragment);
}
