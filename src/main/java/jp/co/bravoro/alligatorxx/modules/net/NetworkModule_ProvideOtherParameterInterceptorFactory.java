/*
 * Exposes NetworkModule.provideOtherParameterInterceptor as a Dagger factory. get() resolves an
 * Android Context and passes it, with the stored module, to the module method that builds the
 * Interceptor. That Interceptor can then go to the other OkHttpClient factory.
 */
package jp.co.bravoro.alligatorxx.modules.net;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideOtherParameterInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  /**
   * Supplies the Context the module method receives.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideOtherParameterInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // The Context is fetched on each call, not when the factory is built.
    return provideOtherParameterInterceptor(module, contextProvider.get());
  }

  public static NetworkModule_ProvideOtherParameterInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOtherParameterInterceptorFactory(module, contextProvider);
  }

  public static Interceptor provideOtherParameterInterceptor(NetworkModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOtherParameterInterceptor(context));
  }
}
