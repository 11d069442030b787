/*
 * Exposes NetworkModule.provideAuthParameterInterceptor as a Dagger factory. get() resolves an
 * Android Context and passes it, with the stored module, to the module method that builds the
 * Interceptor. That Interceptor can then be fed to the auth OkHttpClient factory.
 */
package jp.co.bravoro.alligatorxx.modules.net;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideAuthParameterInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  /**
   * Supplies the Context the module method needs.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideAuthParameterInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // The Context is fetched on each call, not when the factory is created.
    return provideAuthParameterInterceptor(module, contextProvider.get());
  }

  public static NetworkModule_ProvideAuthParameterInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideAuthParameterInterceptorFactory(module, contextProvider);
  }

  public static Interceptor provideAuthParameterInterceptor(NetworkModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthParameterInterceptor(context));
  }
}
