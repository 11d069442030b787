/*
 * Exposes NetworkModule.provideOtherOkHttpClient as a Dagger factory. It has the same shape as the
 * auth client factory: a logging interceptor, an Interceptor for other parameters, and a
 * GlobalResponseInterceptor, each from its own provider and each resolved per get(). The module
 * method builds the client, and the result is checked for null.
 */
package jp.co.bravoro.alligatorxx.modules.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOtherOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Module instance whose provideOtherOkHttpClient method builds the client.
   */
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * Typed as plain Interceptor. Since NetworkModule also has an auth parameter Interceptor, the
   * provider passed to create() decides which one this client gets.
   */
  private final Provider<Interceptor> otherParameterInterceptorProvider;

  /**
   * Supplies the response interceptor added to this client.
   */
  private final Provider<GlobalResponseInterceptor> globalResponseInterceptorProvider;

  public NetworkModule_ProvideOtherOkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> otherParameterInterceptorProvider,
      Provider<GlobalResponseInterceptor> globalResponseInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.otherParameterInterceptorProvider = otherParameterInterceptorProvider;
    this.globalResponseInterceptorProvider = globalResponseInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are resolved in argument order before the module method is called. An
    // exception from any of them means no client is returned.
    return provideOtherOkHttpClient(module, httpLoggingInterceptorProvider.get(), otherParameterInterceptorProvider.get(), globalResponseInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOtherOkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> otherParameterInterceptorProvider,
      Provider<GlobalResponseInterceptor> globalResponseInterceptorProvider) {
    return new NetworkModule_ProvideOtherOkHttpClientFactory(module, httpLoggingInterceptorProvider, otherParameterInterceptorProvider, globalResponseInterceptorProvider);
  }

  public static OkHttpClient provideOtherOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, Interceptor otherParameterInterceptor,
      GlobalResponseInterceptor globalResponseInterceptor) {
    // A null client from the module method surfaces here as a NullPointerException instead of
    // reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideOtherOkHttpClient(httpLoggingInterceptor, otherParameterInterceptor, globalResponseInterceptor));
  }
}
