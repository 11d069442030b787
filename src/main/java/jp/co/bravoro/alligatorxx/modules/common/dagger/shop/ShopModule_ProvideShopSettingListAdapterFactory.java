/*
 * Provides ShopSettingListAdapter via ShopModule.provideShopSettingListAdapter. Every get()
 * reaches the module again because nothing is cached here, so a component that wants one shared
 * adapter must wrap this factory in a memoising provider.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListAdapter;

public final class ShopModule_ProvideShopSettingListAdapterFactory implements Factory<ShopSettingListAdapter> {
  private final ShopModule module;

  public ShopModule_ProvideShopSettingListAdapterFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopSettingListAdapter get() {
    return provideShopSettingListAdapter(module);
  }

  public static ShopModule_ProvideShopSettingListAdapterFactory create(ShopModule module) {
    return new ShopModule_ProvideShopSettingListAdapterFactory(module);
  }

  public static ShopSettingListAdapter provideShopSettingListAdapter(ShopModule instance) {
    // A null from the module surfaces as NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideShopSettingListAdapter());
  }
}
