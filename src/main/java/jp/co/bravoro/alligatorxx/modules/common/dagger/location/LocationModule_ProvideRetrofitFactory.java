/*
 * Builds LocationModule's Retrofit from a Gson and an OkHttpClient supplied by providers. The
 * static provideRetrofit holds the call to the module and the null check, and get() only gathers
 * its arguments.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.location;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LocationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final LocationModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * No provider is called while the factory is constructed, so a faulty dependency shows up only
   * at the first get().
   */
  public LocationModule_ProvideRetrofitFactory(LocationModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Example: three get() calls ask each provider three times and call the module three times,
    // because this class keeps no instance.
    return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static LocationModule_ProvideRetrofitFactory create(LocationModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new LocationModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(LocationModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // A null result throws NullPointerException with the library's fixed message for provides
    // methods.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(gson, okHttpClient));
  }
}
