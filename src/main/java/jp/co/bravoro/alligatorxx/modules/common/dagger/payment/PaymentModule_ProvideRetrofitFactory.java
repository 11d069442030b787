/*
 * Provides PaymentModule's Retrofit. get() pulls a Gson and an OkHttpClient from the providers and
 * passes them through the static helper, which calls the module and checks the result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PaymentModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final PaymentModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Holds the references without calling them, so building the factory resolves no dependency.
   */
  public PaymentModule_ProvideRetrofitFactory(PaymentModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is fetched before OkHttpClient, and both are fetched again on every call; nothing is
    // cached here.
    return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static PaymentModule_ProvideRetrofitFactory create(PaymentModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new PaymentModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(PaymentModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // The module must not return null; if it does, checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(gson, okHttpClient));
  }
}
