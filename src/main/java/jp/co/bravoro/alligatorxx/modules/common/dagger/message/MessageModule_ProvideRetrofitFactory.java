/*
 * Exposes the Retrofit built by the MessageModule in this package as a Factory: get() gathers a
 * Gson and an OkHttpClient from providers, and the static method calls the module and rejects
 * null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.message;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MessageModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final MessageModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * The final fields keep this factory tied to one module and one pair of providers for its whole
   * life.
   */
  public MessageModule_ProvideRetrofitFactory(MessageModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are resolved on each call, and the module builds from whatever they return at
    // that moment.
    return provideRetrofit(module, gsonProvider.get(), httpClientProvider.get());
  }

  public static MessageModule_ProvideRetrofitFactory create(MessageModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new MessageModule_ProvideRetrofitFactory(module, gsonProvider, httpClientProvider);
  }

  public static Retrofit provideRetrofit(MessageModule instance, Gson gson, OkHttpClient httpClient) {
    // A null from the module becomes a NullPointerException here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(gson, httpClient));
  }
}
