/*
 * Dagger factory for ManageShopCouponListAdapter. get calls the static method, which invokes the
 * module's provider and null-checks the result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListAdapter;

public final class ShopModule_ProvideManageShopCouponListAdapterFactory implements Factory<ManageShopCouponListAdapter> {
  private final ShopModule module;

  public ShopModule_ProvideManageShopCouponListAdapterFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ManageShopCouponListAdapter get() {
    // Each call reaches a module method that uses new, so this factory alone returns a different
    // adapter every time; any sharing comes from the component's scoping.
    return provideManageShopCouponListAdapter(module);
  }

  public static ShopModule_ProvideManageShopCouponListAdapterFactory create(ShopModule module) {
    return new ShopModule_ProvideManageShopCouponListAdapterFactory(module);
  }

  public static ManageShopCouponListAdapter provideManageShopCouponListAdapter(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideManageShopCouponListAdapter());
  }
}
