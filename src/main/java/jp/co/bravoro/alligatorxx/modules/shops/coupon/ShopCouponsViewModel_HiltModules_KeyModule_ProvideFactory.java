/*
 * Exposes ShopCouponsViewModel_HiltModules.KeyModule.provide as a Dagger factory of Boolean.
 * Because the factory holds no state, one instance is shared.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon;

import dagger.internal.Factory;

public final class ShopCouponsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true returned by provide is autoboxed to Boolean here.
    return provide();
  }

  public static ShopCouponsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopCouponsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only when create first runs, so the single shared instance is created lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final ShopCouponsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopCouponsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
