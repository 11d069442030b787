/*
 * Builds the Retrofit that CallModule declares, feeding it the Gson and OkHttpClient that this
 * instance's two providers supply.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CallModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final CallModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The providers are kept without being called, so creating the factory starts no dependency.
   */
  public CallModule_ProvideRetrofitFactory(CallModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked on every call, Gson first; this class keeps no Retrofit between
    // calls, so any reuse must happen outside it.
    return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static CallModule_ProvideRetrofitFactory create(CallModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CallModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(CallModule instance, Gson gson, OkHttpClient okHttpClient) {
    // Dagger's checkNotNull throws NullPointerException with this text when the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
