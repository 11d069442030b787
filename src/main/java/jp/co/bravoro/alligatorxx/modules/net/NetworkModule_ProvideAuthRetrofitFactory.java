/*
 * Exposes NetworkModule.provideAuthRetrofit as a Dagger factory. get() resolves a Moshi instance
 * and an OkHttpClient, then asks the stored module to build a Retrofit from them. The result is
 * checked for null before it is returned.
 */
package jp.co.bravoro.alligatorxx.modules.net;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Supplies the Moshi that the module method receives alongside the client.
   */
  private final Provider<Moshi> moshiProvider;

  /**
   * Plain OkHttpClient provider. NetworkModule builds both an auth client and an other client of
   * this type, so the provider given to create() decides which client backs this Retrofit.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideAuthRetrofitFactory(NetworkModule module,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Moshi is resolved first, then the client. Both are resolved on every call.
    return provideAuthRetrofit(module, moshiProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideAuthRetrofitFactory create(NetworkModule module,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideAuthRetrofitFactory(module, moshiProvider, okHttpClientProvider);
  }

  public static Retrofit provideAuthRetrofit(NetworkModule instance, Moshi moshi,
      OkHttpClient okHttpClient) {
    // A null Retrofit from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRetrofit(moshi, okHttpClient));
  }
}
