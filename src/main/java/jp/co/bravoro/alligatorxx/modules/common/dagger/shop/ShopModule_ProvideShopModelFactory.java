/*
 * Delivers ShopModel through ShopModule.provideShopModel, calling it afresh on each get(). A null
 * return becomes a NullPointerException from checkNotNullFromProvides, and create() only wraps the
 * module.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopModel;

public final class ShopModule_ProvideShopModelFactory implements Factory<ShopModel> {
  private final ShopModule module;

  public ShopModule_ProvideShopModelFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopModel get() {
    return provideShopModel(module);
  }

  public static ShopModule_ProvideShopModelFactory create(ShopModule module) {
    return new ShopModule_ProvideShopModelFactory(module);
  }

  public static ShopModel provideShopModel(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopModel());
  }
}
