/*
 * Supplies ShopListNoticeAdapter by delegating to ShopModule.provideShopListNoticeAdapter. get()
 * and the static method do the same work, and neither caches anything, so repeated calls go back
 * to the module each time.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListNoticeAdapter;

public final class ShopModule_ProvideShopListNoticeAdapterFactory implements Factory<ShopListNoticeAdapter> {
  private final ShopModule module;

  public ShopModule_ProvideShopListNoticeAdapterFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopListNoticeAdapter get() {
    return provideShopListNoticeAdapter(module);
  }

  public static ShopModule_ProvideShopListNoticeAdapterFactory create(ShopModule module) {
    return new ShopModule_ProvideShopListNoticeAdapterFactory(module);
  }

  public static ShopListNoticeAdapter provideShopListNoticeAdapter(ShopModule instance) {
    // Throws NullPointerException when the module returns null, before any consumer sees the
    // value.
    return Preconditions.checkNotNullFromProvides(instance.provideShopListNoticeAdapter());
  }
}
