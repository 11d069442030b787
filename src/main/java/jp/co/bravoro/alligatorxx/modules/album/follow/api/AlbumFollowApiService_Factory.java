/*
 * Creates an AlbumFollowApiService wrapping an AlbumFollowApi taken from the provider. create only
 * stores the provider, and newInstance constructs the service when the dependency is already
 * available.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumFollowApiService_Factory implements Factory<AlbumFollowApiService> {
  private final Provider<AlbumFollowApi> albumFollowApiProvider;

  public AlbumFollowApiService_Factory(Provider<AlbumFollowApi> albumFollowApiProvider) {
    this.albumFollowApiProvider = albumFollowApiProvider;
  }

  @Override
  public AlbumFollowApiService get() {
    // Each call builds a new service, so this factory shares no instances between callers; any
    // caching has to happen outside it.
    return newInstance(albumFollowApiProvider.get());
  }

  public static AlbumFollowApiService_Factory create(
      Provider<AlbumFollowApi> albumFollowApiProvider) {
    return new AlbumFollowApiService_Factory(albumFollowApiProvider);
  }

  public static AlbumFollowApiService newInstance(AlbumFollowApi albumFollowApi) {
    return new AlbumFollowApiService(albumFollowApi);
  }
}
