/*
 * Builds FilterApiService objects for Dagger. get() takes a FilterApi from the held provider and
 * passes it to newInstance, which calls the service constructor, so every get() call yields a new
 * service.
 */
package jp.co.bravoro.alligatorxx.modules.filter.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterApiService_Factory implements Factory<FilterApiService> {
  private final Provider<FilterApi> filterApiProvider;

  public FilterApiService_Factory(Provider<FilterApi> filterApiProvider) {
    this.filterApiProvider = filterApiProvider;
  }

  @Override
  public FilterApiService get() {
    return newInstance(filterApiProvider.get());
  }

  public static FilterApiService_Factory create(Provider<FilterApi> filterApiProvider) {
    return new FilterApiService_Factory(filterApiProvider);
  }

  public static FilterApiService newInstance(FilterApi filterApi) {
    return new FilterApiService(filterApi);
  }
}
