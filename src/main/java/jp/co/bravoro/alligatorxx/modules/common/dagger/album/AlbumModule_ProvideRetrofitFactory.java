/*
 * Provides the Retrofit built by the AlbumModule in this package. Each get() pulls a Gson and an
 * OkHttpClient from the providers and passes them to the module through the static helper.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.album;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AlbumModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AlbumModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Stores the three collaborators as they are; no dependency is resolved here.
   */
  public AlbumModule_ProvideRetrofitFactory(AlbumModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves both providers again, Gson first, and keeps no result, so repeated calls
    // reach the module each time.
    return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static AlbumModule_ProvideRetrofitFactory create(AlbumModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new AlbumModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(AlbumModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides makes a null return fail at once with NullPointerException rather
    // than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(gson, okHttpClient));
  }
}
