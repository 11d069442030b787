/*
 * Supplies KeyModule's Boolean key-set entry to Dagger through a single shared factory object that
 * holds no state. create() returns the holder's instance, which the JVM builds on first access to
 * InstanceHolder. get() boxes the result of KeyModule.provide().
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management;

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
   * This holder idiom defers creating the instance until create() is first called, and class
   * initialization keeps that creation thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final ManagementShopCouponsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManagementShopCouponsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
