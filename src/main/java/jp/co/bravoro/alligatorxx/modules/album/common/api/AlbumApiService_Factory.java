/*
 * Creates a new AlbumApiService around an AlbumApi obtained from the provider on each get call.
 * create only wraps the provider, and newInstance performs the construction directly when the
 * AlbumApi is already at hand.
 */
package jp.co.bravoro.alligatorxx.modules.album.common.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumApiService_Factory implements Factory<AlbumApiService> {
  private final Provider<AlbumApi> albumApiProvider;

  public AlbumApiService_Factory(Provider<AlbumApi> albumApiProvider) {
    this.albumApiProvider = albumApiProvider;
  }

  @Override
  public AlbumApiService get() {
    return newInstance(albumApiProvider.get());
  }

  public static AlbumApiService_Factory create(Provider<AlbumApi> albumApiProvider) {
    return new AlbumApiService_Factory(albumApiProvider);
  }

  public static AlbumApiService newInstance(AlbumApi albumApi) {
    return new AlbumApiService(albumApi);
  }
}
