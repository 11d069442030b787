/*
 * Produces a Retrofit from MatchHistoryModule by passing it a Gson and an OkHttpClient from
 * injected providers. The static provideRetrofit does the work and can also be called directly
 * with values that are already built.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MatchHistoryModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final MatchHistoryModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Stores references only; a provider that fails is not noticed until get() is first called.
   */
  public MatchHistoryModule_ProvideRetrofitFactory(MatchHistoryModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Example: two get() calls ask each provider twice and call the module twice, since nothing is
    // cached.
    return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static MatchHistoryModule_ProvideRetrofitFactory create(MatchHistoryModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new MatchHistoryModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(MatchHistoryModule instance, Gson gson, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException that
    // carries the library's fixed message for provides methods.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(gson, okHttpClient));
  }
}
