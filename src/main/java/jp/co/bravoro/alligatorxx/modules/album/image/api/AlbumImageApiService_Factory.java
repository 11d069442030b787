/*
 * Builds AlbumImageApiService from an AlbumImageApi and an Android Context for dependency
 * injection. get pulls both values from their providers on every call and hands them to
 * newInstance, so each request yields a new service. create only wraps the two providers, leaving
 * resolution until get.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumImageApiService_Factory implements Factory<AlbumImageApiService> {
  private final Provider<AlbumImageApi> albumImageApiProvider;

  private final Provider<Context> contextProvider;

  public AlbumImageApiService_Factory(Provider<AlbumImageApi> albumImageApiProvider,
      Provider<Context> contextProvider) {
    this.albumImageApiProvider = albumImageApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlbumImageApiService get() {
    return newInstance(albumImageApiProvider.get(), contextProvider.get());
  }

  public static AlbumImageApiService_Factory create(
      Provider<AlbumImageApi> albumImageApiProvider, Provider<Context> contextProvider) {
    return new AlbumImageApiService_Factory(albumImageApiProvider, contextProvider);
  }

  /**
   * The argument order matches the service constructor: the API first, then the context.
   */
  public static AlbumImageApiService newInstance(AlbumImageApi albumImageApi, Context context) {
    return new AlbumImageApiService(albumImageApi, context);
  }
}
