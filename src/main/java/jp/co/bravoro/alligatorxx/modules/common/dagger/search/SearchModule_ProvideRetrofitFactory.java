/*
 * Builds the Retrofit binding from SearchModule. On each get(), the Gson and OkHttpClient
 * providers are resolved and passed, with the stored module, to the static provideRetrofit, which
 * calls the module's method. create wraps the constructor, and provideRetrofit can also be called
 * directly with ready-made arguments.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.search;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SearchModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final SearchModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public SearchModule_ProvideRetrofitFactory(SearchModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // No caching happens in this factory; each call reaches the module and both providers again.
    return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static SearchModule_ProvideRetrofitFactory create(SearchModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new SearchModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(SearchModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // A null return from the module is turned into an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(gson, okHttpClient));
  }
}
