/*
 * Hands out the Retrofit built by CallModule in this package: get() fetches a Gson and a client,
 * and the static helper calls the module and rejects null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.call;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CallModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final CallModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Only keeps the references; the providers run later, inside get().
   */
  public CallModule_ProvideRetrofitFactory(CallModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached, so every call queries both providers, Gson first, and calls the module
    // again.
    return provideRetrofit(module, gsonProvider.get(), clientProvider.get());
  }

  public static CallModule_ProvideRetrofitFactory create(CallModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new CallModule_ProvideRetrofitFactory(module, gsonProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(CallModule instance, Gson gson, OkHttpClient client) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(gson, client));
  }
}
