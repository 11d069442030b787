/*
 * Declares the hook a Hilt component implements to inject dependencies into a coupon-create
 * fragment instance.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create;

public interface ManagementShopCouponCreateFragment_GeneratedInjector {
  void injectManagementShopCouponCreateFragment(ManagementShopCouponCreateFragment managementShopCouponCreateFragment);
}
