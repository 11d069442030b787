/*
 * Builds the CallApiService dependency for Dagger from a CallApi, which sits one step after the
 * Retrofit-to-CallApi factory in the chain. get() resolves the CallApi provider and delegates to
 * the module through provideCallApiService.
 */
package jp.co.bravoro.alligatorxx.modules.call;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApi;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;

public final class CallModule_ProvideCallApiServiceFactory implements Factory<CallApiService> {
  private final CallModule module;

  private final Provider<CallApi> callApiProvider;

  public CallModule_ProvideCallApiServiceFactory(CallModule module,
      Provider<CallApi> callApiProvider) {
    this.module = module;
    this.callApiProvider = callApiProvider;
  }

  @Override
  public CallApiService get() {
    // The CallApi is looked up again on each get(), so this factory holds no cached service of its
    // own.
    return provideCallApiService(module, callApiProvider.get());
  }

  public static CallModule_ProvideCallApiServiceFactory create(CallModule module,
      Provider<CallApi> callApiProvider) {
    return new CallModule_ProvideCallApiServiceFactory(module, callApiProvider);
  }

  public static CallApiService provideCallApiService(CallModule instance, CallApi callApi) {
    // A null from the module method stops here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCallApiService(callApi));
  }
}
