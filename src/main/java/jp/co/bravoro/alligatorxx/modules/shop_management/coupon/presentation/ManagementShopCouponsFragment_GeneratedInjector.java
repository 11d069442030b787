/*
 * Declares the method a component calls to fill the coupons fragment's injected members.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation;

public interface ManagementShopCouponsFragment_GeneratedInjector
       {
  void injectManagementShopCouponsFragment(ManagementShopCouponsFragment managementShopCouponsFragment);
}
