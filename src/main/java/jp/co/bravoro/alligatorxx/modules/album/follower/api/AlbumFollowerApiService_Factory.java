/*
 * Builds AlbumFollowerApiService for Dagger from a provider of AlbumFollowerApi. get() resolves
 * the API and passes it to newInstance, which calls the constructor, and create() only stores the
 * provider.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumFollowerApiService_Factory implements Factory<AlbumFollowerApiService> {
  private final Provider<AlbumFollowerApi> albumFollowerApiProvider;

  public AlbumFollowerApiService_Factory(Provider<AlbumFollowerApi> albumFollowerApiProvider) {
    this.albumFollowerApiProvider = albumFollowerApiProvider;
  }

  @Override
  public AlbumFollowerApiService get() {
    // The API is fetched again on every get(), and each call returns a new service.
    return newInstance(albumFollowerApiProvider.get());
  }

  public static AlbumFollowerApiService_Factory create(
      Provider<AlbumFollowerApi> albumFollowerApiProvider) {
    return new AlbumFollowerApiService_Factory(albumFollowerApiProvider);
  }

  public static AlbumFollowerApiService newInstance(AlbumFollowerApi albumFollowerApi) {
    return new AlbumFollowerApiService(albumFollowerApi);
  }
}
