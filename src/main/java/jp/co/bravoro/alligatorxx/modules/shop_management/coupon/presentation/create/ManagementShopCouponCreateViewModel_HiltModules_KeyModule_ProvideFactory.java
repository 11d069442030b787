/*
 * Wraps KeyModule.provide as a Factory so the coupon-create key-set entry can be requested like
 * any other binding. The factory holds no state, so create() always returns one shared instance.
 * That instance is kept in a holder class and built on the holder's first use.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create;

import dagger.internal.Factory;

public final class ManagementShopCouponCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManagementShopCouponCreateViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManagementShopCouponCreateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ManagementShopCouponCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManagementShopCouponCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
