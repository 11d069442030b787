/*
 * Dagger factory for IShopApi. On each get it asks retrofitProvider for a Retrofit, passes that to
 * ShopModule.provideIShopApi, and rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.IShopApi;

import retrofit2.Retrofit;

public final class ShopModule_ProvideIShopApiFactory implements Factory<IShopApi> {
  private final ShopModule module;

  /**
   * Held as a Provider rather than a Retrofit, so the Retrofit is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ShopModule_ProvideIShopApiFactory(ShopModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IShopApi get() {
    return provideIShopApi(module, retrofitProvider.get());
  }

  public static ShopModule_ProvideIShopApiFactory create(ShopModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ShopModule_ProvideIShopApiFactory(module, retrofitProvider);
  }

  public static IShopApi provideIShopApi(ShopModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideIShopApi(retrofit));
  }
}
