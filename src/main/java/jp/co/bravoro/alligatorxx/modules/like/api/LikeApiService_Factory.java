/*
 * Builds LikeApiService instances. Each get() pulls a LikeApi from the injected provider and
 * passes it to newInstance, so every call constructs a new service.
 */
package jp.co.bravoro.alligatorxx.modules.like.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeApiService_Factory implements Factory<LikeApiService> {
  private final Provider<LikeApi> apiProvider;

  public LikeApiService_Factory(Provider<LikeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LikeApiService get() {
    return newInstance(apiProvider.get());
  }

  public static LikeApiService_Factory create(Provider<LikeApi> apiProvider) {
    return new LikeApiService_Factory(apiProvider);
  }

  public static LikeApiService newInstance(LikeApi api) {
    return new LikeApiService(api);
  }
}
