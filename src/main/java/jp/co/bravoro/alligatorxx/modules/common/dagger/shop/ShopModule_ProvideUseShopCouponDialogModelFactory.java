/*
 * Supplies ShopCouponUseDialogModel from ShopModule.provideUseShopCouponDialogModel. get()
 * delegates to the static method and caches nothing, so whether callers share one model depends on
 * the module or on the provider that wraps this factory.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogModel;

public final class ShopModule_ProvideUseShopCouponDialogModelFactory implements Factory<ShopCouponUseDialogModel> {
  private final ShopModule module;

  public ShopModule_ProvideUseShopCouponDialogModelFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopCouponUseDialogModel get() {
    return provideUseShopCouponDialogModel(module);
  }

  public static ShopModule_ProvideUseShopCouponDialogModelFactory create(ShopModule module) {
    return new ShopModule_ProvideUseShopCouponDialogModelFactory(module);
  }

  public static ShopCouponUseDialogModel provideUseShopCouponDialogModel(ShopModule instance) {
    // A null from the module method causes NullPointerException here instead of passing on
    // silently.
    return Preconditions.checkNotNullFromProvides(instance.provideUseShopCouponDialogModel());
  }
}
