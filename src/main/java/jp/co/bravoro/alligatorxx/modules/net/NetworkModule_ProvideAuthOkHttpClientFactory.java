/*
 * Exposes NetworkModule.provideAuthOkHttpClient as a Dagger factory. The client is assembled from
 * three parts: a logging interceptor, an Interceptor for auth parameters, and a
 * GlobalResponseInterceptor. Each part comes from its own provider and is resolved each time get()
 * runs. The module method does the building, and the result is checked for null before it is
 * returned.
 */
package jp.co.bravoro.alligatorxx.modules.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Module instance whose provideAuthOkHttpClient method builds the client.
   */
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * The declared type is plain Interceptor. NetworkModule has two Interceptor bindings, for auth
   * and other parameters, so the provider passed in decides which one this client uses.
   */
  private final Provider<Interceptor> authParameterInterceptorProvider;

  /**
   * Supplies the response interceptor shared in shape with the other client's factory.
   */
  private final Provider<GlobalResponseInterceptor> globalResponseInterceptorProvider;

  public NetworkModule_ProvideAuthOkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> authParameterInterceptorProvider,
      Provider<GlobalResponseInterceptor> globalResponseInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authParameterInterceptorProvider = authParameterInterceptorProvider;
    this.globalResponseInterceptorProvider = globalResponseInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three providers are called in argument order before the module method runs. If any one
    // of them throws, no client is built.
    return provideAuthOkHttpClient(module, httpLoggingInterceptorProvider.get(), authParameterInterceptorProvider.get(), globalResponseInterceptorProvider.get());
  }

  public static NetworkModule_ProvideAuthOkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> authParameterInterceptorProvider,
      Provider<GlobalResponseInterceptor> globalResponseInterceptorProvider) {
    return new NetworkModule_ProvideAuthOkHttpClientFactory(module, httpLoggingInterceptorProvider, authParameterInterceptorProvider, globalResponseInterceptorProvider);
  }

  public static OkHttpClient provideAuthOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, Interceptor authParameterInterceptor,
      GlobalResponseInterceptor globalResponseInterceptor) {
    // A null client from the module method becomes a NullPointerException here, so consumers never
    // see null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient(httpLoggingInterceptor, authParameterInterceptor, globalResponseInterceptor));
  }
}
