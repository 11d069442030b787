/*
 * Declares the one method through which a Hilt component injects its dependencies into a
 * ManagementShopCouponsFragment.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management;

public interface ManagementShopCouponsFragment_GeneratedInjector {
  void injectManagementShopCouponsFragment(ManagementShopCouponsFragment managementShopCouponsFragment);
}
