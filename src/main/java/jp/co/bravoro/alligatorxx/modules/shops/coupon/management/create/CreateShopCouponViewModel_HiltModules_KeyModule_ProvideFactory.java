/*
 * Exposes CreateShopCouponViewModel's KeyModule entry to Dagger as a Boolean factory. create()
 * hands out the single instance kept in InstanceHolder. get() and the static provide() both
 * forward to KeyModule.provide(), so no state exists beyond that one instance.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create;

import dagger.internal.Factory;

public final class CreateShopCouponViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateShopCouponViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateShopCouponViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder is initialized on first use, so the instance is created once, lazily, and
   * thread-safely by the JVM.
   */
  private static final class InstanceHolder {
    private static final CreateShopCouponViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateShopCouponViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
