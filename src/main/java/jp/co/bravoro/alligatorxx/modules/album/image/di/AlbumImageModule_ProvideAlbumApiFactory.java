/*
 * Supplies the album image API to the dependency graph: get() pulls a Retrofit instance from its
 * provider on each call and hands it to the module's provideAlbumApi, rejecting a null result.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.album.image.api.AlbumImageApi;

import retrofit2.Retrofit;

public final class AlbumImageModule_ProvideAlbumApiFactory implements Factory<AlbumImageApi> {
  private final AlbumImageModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AlbumImageModule_ProvideAlbumApiFactory(AlbumImageModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AlbumImageApi get() {
    return provideAlbumApi(module, retrofitProvider.get());
  }

  public static AlbumImageModule_ProvideAlbumApiFactory create(AlbumImageModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AlbumImageModule_ProvideAlbumApiFactory(module, retrofitProvider);
  }

  public static AlbumImageApi provideAlbumApi(AlbumImageModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a caller of get() never receives a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideAlbumApi(retrofit));
  }
}
