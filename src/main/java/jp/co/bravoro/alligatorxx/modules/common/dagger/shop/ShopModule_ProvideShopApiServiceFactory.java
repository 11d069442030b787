package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApi;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;

/**
 * Factory for ShopApiService. It depends on the ShopApi binding, fetched from its provider on every
 * get().
 */
public final class ShopModule_ProvideShopApiServiceFactory implements Factory<ShopApiService> {
  private final ShopModule module;

  private final Provider<ShopApi> shopApiProvider;

  public ShopModule_ProvideShopApiServiceFactory(ShopModule module,
      Provider<ShopApi> shopApiProvider) {
    this.module = module;
    this.shopApiProvider = shopApiProvider;
  }

  @Override
  public ShopApiService get() {
    return provideShopApiService(module, shopApiProvider.get());
  }

  public static ShopModule_ProvideShopApiServiceFactory create(ShopModule module,
      Provider<ShopApi> shopApiProvider) {
    return new ShopModule_ProvideShopApiServiceFactory(module, shopApiProvider);
  }

  public static ShopApiService provideShopApiService(ShopModule instance, ShopApi shopApi) {
    // A null ShopApiService from the module fails here with NullPointerException instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideShopApiService(shopApi));
  }
}
