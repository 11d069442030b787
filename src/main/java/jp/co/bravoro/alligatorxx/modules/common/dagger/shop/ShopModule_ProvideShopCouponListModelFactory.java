/*
 * Dagger factory for ShopCouponListModel, which the module obtains from the Kotlin companion's
 * getInstance.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListModel;

public final class ShopModule_ProvideShopCouponListModelFactory implements Factory<ShopCouponListModel> {
  private final ShopModule module;

  public ShopModule_ProvideShopCouponListModelFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopCouponListModel get() {
    return provideShopCouponListModel(module);
  }

  public static ShopModule_ProvideShopCouponListModelFactory create(ShopModule module) {
    return new ShopModule_ProvideShopCouponListModelFactory(module);
  }

  public static ShopCouponListModel provideShopCouponListModel(ShopModule instance) {
    // checkNotNullFromProvides turns a null from getInstance into a NullPointerException here,
    // instead of handing null to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideShopCouponListModel());
  }
}
