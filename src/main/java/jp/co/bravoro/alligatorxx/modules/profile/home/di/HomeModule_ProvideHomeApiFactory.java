/*
 * Supplies HomeApi to the Dagger graph by calling HomeModule.provideHomeApi with a Retrofit taken
 * from a provider at each get call. create pairs the module with the provider, and the static
 * provideHomeApi passes the module's result through a null check.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.profile.home.api.HomeApi;

import retrofit2.Retrofit;

public final class HomeModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  private final HomeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomeModule_ProvideHomeApiFactory(HomeModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    return provideHomeApi(module, retrofitProvider.get());
  }

  public static HomeModule_ProvideHomeApiFactory create(HomeModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideHomeApiFactory(module, retrofitProvider);
  }

  public static HomeApi provideHomeApi(HomeModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, stopping a null HomeApi before
    // it reaches any consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeApi(retrofit));
  }
}
