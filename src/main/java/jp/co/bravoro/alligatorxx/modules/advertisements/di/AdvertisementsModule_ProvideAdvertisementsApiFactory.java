/*
 * Supplies an AdvertisementsApi by passing a Retrofit taken from its provider to the module's
 * provideAdvertisementsApi, and throws if that returns null. The static create and
 * provideAdvertisementsApi methods let callers build the factory or the API directly.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.advertisements.api.AdvertisementsApi;

import retrofit2.Retrofit;

public final class AdvertisementsModule_ProvideAdvertisementsApiFactory implements Factory<AdvertisementsApi> {
  private final AdvertisementsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AdvertisementsModule_ProvideAdvertisementsApiFactory(AdvertisementsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdvertisementsApi get() {
    // Nothing is cached here: each call draws Retrofit from the provider and asks the module
    // again, so any reuse depends on how the provider is scoped.
    return provideAdvertisementsApi(module, retrofitProvider.get());
  }

  public static AdvertisementsModule_ProvideAdvertisementsApiFactory create(
      AdvertisementsModule module, Provider<Retrofit> retrofitProvider) {
    return new AdvertisementsModule_ProvideAdvertisementsApiFactory(module, retrofitProvider);
  }

  public static AdvertisementsApi provideAdvertisementsApi(AdvertisementsModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertisementsApi(retrofit));
  }
}
