/*
 * Supplies CallApiService by passing a CallApi from the provider to the module's
 * provideCallApiService and rejecting a null result. The module instance is fixed at construction,
 * and each get() resolves a fresh CallApi from the provider before delegating to the static
 * method.
 */
package jp.co.bravoro.alligatorxx.modules.call.di;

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
    // The CallApi is fetched here at call time, not at construction, so the provider is consulted
    // once per get().
    return provideCallApiService(module, callApiProvider.get());
  }

  public static CallModule_ProvideCallApiServiceFactory create(CallModule module,
      Provider<CallApi> callApiProvider) {
    return new CallModule_ProvideCallApiServiceFactory(module, callApiProvider);
  }

  public static CallApiService provideCallApiService(CallModule instance, CallApi callApi) {
    // A null return from the module method makes this throw NullPointerException rather than hand
    // null to the dependency graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCallApiService(callApi));
  }
}
