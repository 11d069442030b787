/*
 * Creates LocationSearchSuggestKeywordApiService objects. get reads a
 * LocationSearchSuggestKeywordApi from the stored provider on each call and passes it to the
 * service constructor through newInstance. create only wraps the provider, and newInstance is
 * there for callers that already hold an API object.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.suggest.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSearchSuggestKeywordApiService_Factory implements Factory<LocationSearchSuggestKeywordApiService> {
  private final Provider<LocationSearchSuggestKeywordApi> apiProvider;

  public LocationSearchSuggestKeywordApiService_Factory(
      Provider<LocationSearchSuggestKeywordApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LocationSearchSuggestKeywordApiService get() {
    return newInstance(apiProvider.get());
  }

  public static LocationSearchSuggestKeywordApiService_Factory create(
      Provider<LocationSearchSuggestKeywordApi> apiProvider) {
    return new LocationSearchSuggestKeywordApiService_Factory(apiProvider);
  }

  public static LocationSearchSuggestKeywordApiService newInstance(
      LocationSearchSuggestKeywordApi api) {
    return new LocationSearchSuggestKeywordApiService(api);
  }
}
