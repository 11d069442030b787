/*
 * Dagger factory for ShopCouponListAdapter. get forwards to the static
 * provideShopCouponListAdapter, which calls the module and null-checks its result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListAdapter;

public final class ShopModule_ProvideShopCouponListAdapterFactory implements Factory<ShopCouponListAdapter> {
  private final ShopModule module;

  public ShopModule_ProvideShopCouponListAdapterFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopCouponListAdapter get() {
    // The module method uses new, so each call here yields a fresh adapter unless the component
    // caches it.
    return provideShopCouponListAdapter(module);
  }

  public static ShopModule_ProvideShopCouponListAdapterFactory create(ShopModule module) {
    return new ShopModule_ProvideShopCouponListAdapterFactory(module);
  }

  public static ShopCouponListAdapter provideShopCouponListAdapter(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopCouponListAdapter());
  }
}
