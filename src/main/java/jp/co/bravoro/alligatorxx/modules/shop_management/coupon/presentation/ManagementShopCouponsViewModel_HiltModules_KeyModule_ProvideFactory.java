/*
 * Hands out one shared factory whose get() returns KeyModule's constant true, which marks the view
 * model's key as present.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation;

import dagger.internal.Factory;

public final class ManagementShopCouponsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManagementShopCouponsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManagementShopCouponsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating INSTANCE until create() first reads it, then reuses that
   * single object.
   */
  private static final class InstanceHolder {
    private static final ManagementShopCouponsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManagementShopCouponsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
