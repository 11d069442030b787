/*
 * Wraps AlbumModule.provideOkHttpClient as a Factory. Both get() and the static
 * provideOkHttpClient route to the module method, so each get() asks the module again rather than
 * reusing a client.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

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

  public static OkHttpClient provideOkHttpClient(AlbumModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
