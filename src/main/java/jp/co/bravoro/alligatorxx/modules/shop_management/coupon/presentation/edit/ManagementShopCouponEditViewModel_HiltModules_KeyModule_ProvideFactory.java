/*
 * Exposes KeyModule.provide for the coupon-edit view model as a Factory of Boolean, so the key-set
 * entry can be requested like other bindings. With no fields to vary, create() returns one
 * instance. That instance is held in a nested holder class and initialised when the holder is
 * first used.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.edit;

import dagger.internal.Factory;

public final class ManagementShopCouponEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManagementShopCouponEditViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManagementShopCouponEditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ManagementShopCouponEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManagementShopCouponEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
