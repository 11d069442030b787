/*
 * Exposes AlbumModule.provideOkHttpClient() as a Dagger Factory; get() asks the module every time
 * and fails with a NullPointerException on null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.album;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AlbumModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AlbumModule module;

  public AlbumModule_ProvideOkHttpClientFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static AlbumModule_ProvideOkHttpClientFactory create(AlbumModule module) {
    return new AlbumModule_ProvideOkHttpClientFactory(module);
  }

  /**
   * The static form lets DaggerAlbumComponent build the client from the module alone and cache it
   * itself.
   */
  public static OkHttpClient provideOkHttpClient(AlbumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
