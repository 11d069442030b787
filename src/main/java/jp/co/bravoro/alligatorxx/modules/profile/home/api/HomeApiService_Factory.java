/*
 * Builds a HomeApiService around a HomeApi drawn from a Provider. get resolves the API and passes
 * it to newInstance, and create only stores the provider. Nothing is cached, so each get returns a
 * new service.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeApiService_Factory implements Factory<HomeApiService> {
  private final Provider<HomeApi> apiProvider;

  public HomeApiService_Factory(Provider<HomeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeApiService get() {
    return newInstance(apiProvider.get());
  }

  public static HomeApiService_Factory create(Provider<HomeApi> apiProvider) {
    return new HomeApiService_Factory(apiProvider);
  }

  public static HomeApiService newInstance(HomeApi api) {
    return new HomeApiService(api);
  }
}
