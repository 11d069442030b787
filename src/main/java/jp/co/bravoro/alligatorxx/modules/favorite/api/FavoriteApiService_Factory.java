/*
 * Builds FavoriteApiService instances for dependency injection: get takes a FavoriteApi from the
 * held provider and passes it to newInstance, so each call constructs a new service.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteApiService_Factory implements Factory<FavoriteApiService> {
  private final Provider<FavoriteApi> apiProvider;

  public FavoriteApiService_Factory(Provider<FavoriteApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FavoriteApiService get() {
    return newInstance(apiProvider.get());
  }

  public static FavoriteApiService_Factory create(Provider<FavoriteApi> apiProvider) {
    return new FavoriteApiService_Factory(apiProvider);
  }

  /**
   * Calls the constructor directly, so it can be used without any provider.
   */
  public static FavoriteApiService newInstance(FavoriteApi api) {
    return new FavoriteApiService(api);
  }
}
