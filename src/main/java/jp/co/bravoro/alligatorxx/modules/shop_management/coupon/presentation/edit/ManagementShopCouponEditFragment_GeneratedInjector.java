/*
 * Declares the hook a Hilt component implements to inject dependencies into a coupon-edit fragment
 * instance.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.edit;

public interface ManagementShopCouponEditFragment_GeneratedInjector {
  void injectManagementShopCouponEditFragment(ManagementShopCouponEditFragment managementShopCouponEditFragment);
}
