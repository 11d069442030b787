/*
 * Hands ShopListAdapter instances to the dependency graph by calling
 * ShopModule.provideShopListAdapter. get() keeps no cache, so each call asks the module for a new
 * result, and the static method lets a component skip creating this factory object.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListAdapter;

public final class ShopModule_ProvideShopListAdapterFactory implements Factory<ShopListAdapter> {
  private final ShopModule module;

  public ShopModule_ProvideShopListAdapterFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopListAdapter get() {
    return provideShopListAdapter(module);
  }

  public static ShopModule_ProvideShopListAdapterFactory create(ShopModule module) {
    return new ShopModule_ProvideShopListAdapterFactory(module);
  }

  public static ShopListAdapter provideShopListAdapter(ShopModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // adapter never reaches the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideShopListAdapter());
  }
}
