/*
 * Provides LocationSettingApi to Dagger by calling LocationSettingModule.provideLocationSettingApi
 * with a Retrofit instance fetched from its provider. The factory holds one module instance, so
 * any state that module keeps is shared by every API this factory produces.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LocationSettingModule_ProvideLocationSettingApiFactory implements Factory<LocationSettingApi> {
  private final LocationSettingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LocationSettingModule_ProvideLocationSettingApiFactory(LocationSettingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationSettingApi get() {
    // A fresh Retrofit lookup happens on each get; reuse depends on how the Retrofit binding is
    // scoped.
    return provideLocationSettingApi(module, retrofitProvider.get());
  }

  public static LocationSettingModule_ProvideLocationSettingApiFactory create(
      LocationSettingModule module, Provider<Retrofit> retrofitProvider) {
    return new LocationSettingModule_ProvideLocationSettingApiFactory(module, retrofitProvider);
  }

  public static LocationSettingApi provideLocationSettingApi(LocationSettingModule instance,
      Retrofit retrofit) {
    // A null result from the module becomes an immediate NullPointerException here instead of
    // surfacing later where the API is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationSettingApi(retrofit));
  }
}
