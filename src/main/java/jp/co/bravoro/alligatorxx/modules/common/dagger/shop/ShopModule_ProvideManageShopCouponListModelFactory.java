/*
 * Dagger factory for ManageShopCouponListModel, delegating to
 * ShopModule.provideManageShopCouponListModel and rejecting a null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListModel;

public final class ShopModule_ProvideManageShopCouponListModelFactory implements Factory<ManageShopCouponListModel> {
  private final ShopModule module;

  public ShopModule_ProvideManageShopCouponListModelFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ManageShopCouponListModel get() {
    return provideManageShopCouponListModel(module);
  }

  public static ShopModule_ProvideManageShopCouponListModelFactory create(ShopModule module) {
    return new ShopModule_ProvideManageShopCouponListModelFactory(module);
  }

  /**
   * Nothing here caches, so whether repeated get calls return one object depends on the
   * companion's getInstance and on the component wrapping this factory.
   */
  public static ManageShopCouponListModel provideManageShopCouponListModel(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideManageShopCouponListModel());
  }
}
