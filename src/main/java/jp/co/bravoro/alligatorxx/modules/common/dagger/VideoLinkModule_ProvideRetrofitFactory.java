/*
 * Wraps VideoLinkModule's provideRetrofit as a Factory. get() takes a Gson and an OkHttpClient
 * from its providers, and the static helper calls the module and checks the result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class VideoLinkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final VideoLinkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Assigning the fields calls no provider, so building this object has no side effects.
   */
  public VideoLinkModule_ProvideRetrofitFactory(VideoLinkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is requested before OkHttpClient, and both are requested again on every call.
    return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static VideoLinkModule_ProvideRetrofitFactory create(VideoLinkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new VideoLinkModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(VideoLinkModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // A null from the module is rejected with a NullPointerException that carries the library's
    // fixed message for provides methods.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(gson, okHttpClient));
  }
}
