/*
 * Dagger factory for EditShopCouponModel that delegates to ShopModule.provideEditShopCouponModel
 * through the static method below.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponModel;

public final class ShopModule_ProvideEditShopCouponModelFactory implements Factory<EditShopCouponModel> {
  private final ShopModule module;

  public ShopModule_ProvideEditShopCouponModelFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public EditShopCouponModel get() {
    return provideEditShopCouponModel(module);
  }

  public static ShopModule_ProvideEditShopCouponModelFactory create(ShopModule module) {
    return new ShopModule_ProvideEditShopCouponModelFactory(module);
  }

  public static EditShopCouponModel provideEditShopCouponModel(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditShopCouponModel());
  }
}
