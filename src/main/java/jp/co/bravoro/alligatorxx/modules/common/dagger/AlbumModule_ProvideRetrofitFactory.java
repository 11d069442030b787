/*
 * Supplies a Retrofit built by AlbumModule: get() pulls a Gson and an OkHttpClient from their
 * providers, passes both to the module's provideRetrofit, and refuses a null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AlbumModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AlbumModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Only stores the module and the two providers; nothing is fetched or built until get() runs.
   */
  public AlbumModule_ProvideRetrofitFactory(AlbumModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so the Gson is obtained before the client, and
    // each call asks both providers and the module again.
    return provideRetrofit(module, gsonProvider.get(), clientProvider.get());
  }

  public static AlbumModule_ProvideRetrofitFactory create(AlbumModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new AlbumModule_ProvideRetrofitFactory(module, gsonProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(AlbumModule instance, Gson gson, OkHttpClient client) {
    // If the module returns null, this throws NullPointerException with the given message, so null
    // never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
