/*
 * Returns ShopListModel instances from ShopModule.provideShopListModel. get() holds no cached
 * value, so any sharing has to come from a provider that wraps this factory. A null result from
 * the module triggers NullPointerException in checkNotNullFromProvides.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListModel;

public final class ShopModule_ProvideShopListModelFactory implements Factory<ShopListModel> {
  private final ShopModule module;

  public ShopModule_ProvideShopListModelFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopListModel get() {
    return provideShopListModel(module);
  }

  public static ShopModule_ProvideShopListModelFactory create(ShopModule module) {
    return new ShopModule_ProvideShopListModelFactory(module);
  }

  public static ShopListModel provideShopListModel(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopListModel());
  }
}
