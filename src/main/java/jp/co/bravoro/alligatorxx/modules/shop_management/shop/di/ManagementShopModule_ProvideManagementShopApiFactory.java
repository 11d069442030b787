/*
 * Supplies ManagementShopApi to Dagger. get() takes a Retrofit from its provider and passes it to
 * the static provideManagementShopApi. That method asks the module to build the API from the
 * Retrofit and checks that the result is not null. Nothing is cached here, so each get() asks the
 * module again.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApi;

import retrofit2.Retrofit;

public final class ManagementShopModule_ProvideManagementShopApiFactory implements Factory<ManagementShopApi> {
  private final ManagementShopModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ManagementShopModule_ProvideManagementShopApiFactory(ManagementShopModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ManagementShopApi get() {
    // A fresh Retrofit lookup happens on every call, so this factory keeps no instance of its own.
    return provideManagementShopApi(module, retrofitProvider.get());
  }

  public static ManagementShopModule_ProvideManagementShopApiFactory create(
      ManagementShopModule module, Provider<Retrofit> retrofitProvider) {
    return new ManagementShopModule_ProvideManagementShopApiFactory(module, retrofitProvider);
  }

  public static ManagementShopApi provideManagementShopApi(ManagementShopModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws instead of handing a null API to the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideManagementShopApi(retrofit));
  }
}
