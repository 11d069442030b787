/*
 * Supplies ShopReportApi by calling ShopReportModule.provideShopApi with a Retrofit instance,
 * taken from the stored provider on each get().
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shop.report.api.ShopReportApi;

import retrofit2.Retrofit;

public final class ShopReportModule_ProvideShopApiFactory implements Factory<ShopReportApi> {
  private final ShopReportModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShopReportModule_ProvideShopApiFactory(ShopReportModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopReportApi get() {
    return provideShopApi(module, retrofitProvider.get());
  }

  public static ShopReportModule_ProvideShopApiFactory create(ShopReportModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ShopReportModule_ProvideShopApiFactory(module, retrofitProvider);
  }

  public static ShopReportApi provideShopApi(ShopReportModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because a provides method not marked nullable must not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideShopApi(retrofit));
  }
}
