/*
 * Provides the Boolean from EditShopCouponViewModel's KeyModule as a Dagger factory. create()
 * always returns the one instance held in InstanceHolder. get() boxes what KeyModule.provide()
 * returns.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit;

import dagger.internal.Factory;

public final class EditShopCouponViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

  @Override
  public Boolean get() {
    return provide();
  }

  public static EditShopCouponViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditShopCouponViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created lazily and only once, when InstanceHolder is first loaded through
   * create().
   */
  private static final class InstanceHolder {
    private static final EditShopCouponViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditShopCouponViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
