/*
 * Supplies the KeyModule marker value through Dagger's Factory interface by delegating to
 * KeyModule.provide.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation;

import dagger.internal.Factory;

public final class ShopCouponsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopCouponsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopCouponsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the one shared factory until create() first runs. The class
   * loader initializes it once.
   */
  private static final class InstanceHolder {
    private static final ShopCouponsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopCouponsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
