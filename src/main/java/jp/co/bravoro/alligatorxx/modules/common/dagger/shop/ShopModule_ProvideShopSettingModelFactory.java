/*
 * Supplies ShopSettingModel by calling ShopModule.provideShopSettingModel on the stored module. No
 * result is kept between calls, and a null return is turned into NullPointerException by
 * checkNotNullFromProvides before it reaches a consumer.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingModel;

public final class ShopModule_ProvideShopSettingModelFactory implements Factory<ShopSettingModel> {
  private final ShopModule module;

  public ShopModule_ProvideShopSettingModelFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopSettingModel get() {
    return provideShopSettingModel(module);
  }

  public static ShopModule_ProvideShopSettingModelFactory create(ShopModule module) {
    return new ShopModule_ProvideShopSettingModelFactory(module);
  }

  public static ShopSettingModel provideShopSettingModel(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopSettingModel());
  }
}
