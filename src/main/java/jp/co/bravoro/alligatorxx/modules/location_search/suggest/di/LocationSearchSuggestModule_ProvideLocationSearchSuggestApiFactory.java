/*
 * Supplies the location search suggest keyword API to Dagger by calling
 * LocationSearchSuggestModule with a Retrofit instance taken from a provider. get pulls a Retrofit
 * and hands it to the static helper, which calls the module and rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.suggest.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.location_search.suggest.api.LocationSearchSuggestKeywordApi;

import retrofit2.Retrofit;

public final class LocationSearchSuggestModule_ProvideLocationSearchSuggestApiFactory implements Factory<LocationSearchSuggestKeywordApi> {
  private final LocationSearchSuggestModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LocationSearchSuggestModule_ProvideLocationSearchSuggestApiFactory(
      LocationSearchSuggestModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationSearchSuggestKeywordApi get() {
    // The provider is asked again on each call, so whether one Retrofit is reused depends on how
    // that provider is scoped, not on this factory.
    return provideLocationSearchSuggestApi(module, retrofitProvider.get());
  }

  public static LocationSearchSuggestModule_ProvideLocationSearchSuggestApiFactory create(
      LocationSearchSuggestModule module, Provider<Retrofit> retrofitProvider) {
    return new LocationSearchSuggestModule_ProvideLocationSearchSuggestApiFactory(module, retrofitProvider);
  }

  public static LocationSearchSuggestKeywordApi provideLocationSearchSuggestApi(
      LocationSearchSuggestModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands back a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationSearchSuggestApi(retrofit));
  }
}
