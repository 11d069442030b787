/*
 * Builds DomesticPopularApiService objects for Dagger: the factory holds a Provider of
 * DomesticPopularApi and, on each get(), asks it for an API and passes that to the service
 * constructor through newInstance, so every call yields a new service.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomesticPopularApiService_Factory implements Factory<DomesticPopularApiService> {
  private final Provider<DomesticPopularApi> domesticPopularApiProvider;

  public DomesticPopularApiService_Factory(Provider<DomesticPopularApi> domesticPopularApiProvider) {
    this.domesticPopularApiProvider = domesticPopularApiProvider;
  }

  @Override
  public DomesticPopularApiService get() {
    return newInstance(domesticPopularApiProvider.get());
  }

  public static DomesticPopularApiService_Factory create(
      Provider<DomesticPopularApi> domesticPopularApiProvider) {
    return new DomesticPopularApiService_Factory(domesticPopularApiProvider);
  }

  /**
   * Builds the service straight from an API instance the caller already has, with no Provider
   * involved.
   */
  public static DomesticPopularApiService newInstance(DomesticPopularApi domesticPopularApi) {
    return new DomesticPopularApiService(domesticPopularApi);
  }
}
