/*
 * Supplies ShopSettingListModel from ShopModule.provideShopSettingListModel. get() routes through
 * the static method, so both entry points do the same null check, and each call may produce a new
 * object unless the module returns a shared one.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListModel;

public final class ShopModule_ProvideShopSettingListModelFactory implements Factory<ShopSettingListModel> {
  private final ShopModule module;

  public ShopModule_ProvideShopSettingListModelFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopSettingListModel get() {
    return provideShopSettingListModel(module);
  }

  public static ShopModule_ProvideShopSettingListModelFactory create(ShopModule module) {
    return new ShopModule_ProvideShopSettingListModelFactory(module);
  }

  public static ShopSettingListModel provideShopSettingListModel(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopSettingListModel());
  }
}
