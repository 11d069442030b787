/*
 * Dagger factory for ShopApiService. get pulls an IShopApi and an AppStatus from their providers
 * and passes both to ShopModule.provideShopApiService.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.shops.api.IShopApi;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;

public final class ShopModule_ProvideShopApiServiceFactory implements Factory<ShopApiService> {
  private final ShopModule module;

  /**
   * Both dependencies are Providers, so neither is resolved until get runs.
   */
  private final Provider<IShopApi> shopApiProvider;

  private final Provider<AppStatus> appStatusProvider;

  public ShopModule_ProvideShopApiServiceFactory(ShopModule module,
      Provider<IShopApi> shopApiProvider, Provider<AppStatus> appStatusProvider) {
    this.module = module;
    this.shopApiProvider = shopApiProvider;
    this.appStatusProvider = appStatusProvider;
  }

  @Override
  public ShopApiService get() {
    // Java evaluates arguments left to right, so shopApiProvider.get runs before
    // appStatusProvider.get. A failure while building the API therefore surfaces before AppStatus
    // is requested.
    return provideShopApiService(module, shopApiProvider.get(), appStatusProvider.get());
  }

  public static ShopModule_ProvideShopApiServiceFactory create(ShopModule module,
      Provider<IShopApi> shopApiProvider, Provider<AppStatus> appStatusProvider) {
    return new ShopModule_ProvideShopApiServiceFactory(module, shopApiProvider, appStatusProvider);
  }

  public static ShopApiService provideShopApiService(ShopModule instance, IShopApi shopApi,
      AppStatus appStatus) {
    // The null check applies to the service the module returns, not to the two arguments passed
    // in.
    return Preconditions.checkNotNullFromProvides(instance.provideShopApiService(shopApi, appStatus));
  }
}
