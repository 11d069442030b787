/*
 * Exposes NetworkModule.provideGlobalResponseInterceptor as a Dagger factory. get() resolves an
 * AppStatus and passes it, with the stored module, to the module method. This route to the type is
 * separate from GlobalResponseInterceptor_Factory, which calls the constructor directly.
 */
package jp.co.bravoro.alligatorxx.modules.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;

public final class NetworkModule_ProvideGlobalResponseInterceptorFactory implements Factory<GlobalResponseInterceptor> {
  private final NetworkModule module;

  /**
   * Supplies the AppStatus handed to the module method.
   */
  private final Provider<AppStatus> appStatusProvider;

  public NetworkModule_ProvideGlobalResponseInterceptorFactory(NetworkModule module,
      Provider<AppStatus> appStatusProvider) {
    this.module = module;
    this.appStatusProvider = appStatusProvider;
  }

  @Override
  public GlobalResponseInterceptor get() {
    // AppStatus is fetched on each call, just before the module method runs.
    return provideGlobalResponseInterceptor(module, appStatusProvider.get());
  }

  public static NetworkModule_ProvideGlobalResponseInterceptorFactory create(NetworkModule module,
      Provider<AppStatus> appStatusProvider) {
    return new NetworkModule_ProvideGlobalResponseInterceptorFactory(module, appStatusProvider);
  }

  public static GlobalResponseInterceptor provideGlobalResponseInterceptor(NetworkModule instance,
      AppStatus appStatus) {
    // checkNotNullFromProvides raises a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalResponseInterceptor(appStatus));
  }
}
