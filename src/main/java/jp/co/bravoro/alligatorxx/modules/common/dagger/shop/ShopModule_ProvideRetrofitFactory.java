/*
 * Produces Retrofit for injection through ShopModule. get() resolves Gson and OkHttpClient from
 * the providers given at construction and passes them with the module to the static
 * provideRetrofit, which delegates to the module's own method. create and the static method offer
 * the same path without calling get().
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ShopModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ShopModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ShopModule_ProvideRetrofitFactory(ShopModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are queried on every call; this factory keeps no result between calls.
    return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ShopModule_ProvideRetrofitFactory create(ShopModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ShopModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(ShopModule instance, Gson gson, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides makes a null result from the module fail here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(gson, okHttpClient));
  }
}
