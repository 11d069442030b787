/*
 * Dagger factory for PickupShopListAdapter. The static providePickupShopsAdapter calls the module
 * method and lets checkNotNullFromProvides throw NullPointerException if it returned null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.list.PickupShopListAdapter;

public final class ShopModule_ProvidePickupShopsAdapterFactory implements Factory<PickupShopListAdapter> {
  private final ShopModule module;

  public ShopModule_ProvidePickupShopsAdapterFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public PickupShopListAdapter get() {
    // Each call constructs a new adapter through the module, because the factory keeps no instance
    // of its own.
    return providePickupShopsAdapter(module);
  }

  public static ShopModule_ProvidePickupShopsAdapterFactory create(ShopModule module) {
    return new ShopModule_ProvidePickupShopsAdapterFactory(module);
  }

  public static PickupShopListAdapter providePickupShopsAdapter(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePickupShopsAdapter());
  }
}
