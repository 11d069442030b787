/*
 * Supplies ShopApi instances to Dagger by taking a Retrofit from its provider and passing it to
 * ShopModule.provideIShopApi. The static provideIShopApi can also be called directly by code that
 * already holds a Retrofit.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shops;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApi;

import retrofit2.Retrofit;

public final class ShopModule_ProvideIShopApiFactory implements Factory<ShopApi> {
  private final ShopModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShopModule_ProvideIShopApiFactory(ShopModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopApi get() {
    // Each call asks the provider for a Retrofit again, so whether successive ShopApi objects
    // share one Retrofit depends on how that provider is scoped.
    return provideIShopApi(module, retrofitProvider.get());
  }

  public static ShopModule_ProvideIShopApiFactory create(ShopModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ShopModule_ProvideIShopApiFactory(module, retrofitProvider);
  }

  public static ShopApi provideIShopApi(ShopModule instance, Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws here, so a null ShopApi
    // never reaches a dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideIShopApi(retrofit));
  }
}
