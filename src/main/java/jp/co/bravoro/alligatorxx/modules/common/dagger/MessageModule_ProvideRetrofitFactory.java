/*
 * Turns MessageModule's provideRetrofit into a Factory: get() resolves the Gson and the client,
 * and the static method calls the module and rejects null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MessageModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final MessageModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * The module and both providers are final, so one factory always feeds the same module from the
   * same sources.
   */
  public MessageModule_ProvideRetrofitFactory(MessageModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() returns whatever the module builds from fresh provider values, so two calls may
    // give two different Retrofit objects.
    return provideRetrofit(module, gsonProvider.get(), clientProvider.get());
  }

  public static MessageModule_ProvideRetrofitFactory create(MessageModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MessageModule_ProvideRetrofitFactory(module, gsonProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(MessageModule instance, Gson gson, OkHttpClient client) {
    // A null return throws NullPointerException with the stated message instead of handing null
    // on.
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
