/*
 * Builds AlbumApiService objects for Dagger: get resolves an AlbumApi from the provider and passes
 * it to newInstance, which calls the service constructor, while create and the constructor only
 * store the provider.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumApi;

public final class AlbumApiService_Factory implements Factory<AlbumApiService> {
  private final Provider<AlbumApi> apiProvider;

  public AlbumApiService_Factory(Provider<AlbumApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AlbumApiService get() {
    return newInstance(apiProvider.get());
  }

  public static AlbumApiService_Factory create(Provider<AlbumApi> apiProvider) {
    return new AlbumApiService_Factory(apiProvider);
  }

  public static AlbumApiService newInstance(AlbumApi api) {
    return new AlbumApiService(api);
  }
}
