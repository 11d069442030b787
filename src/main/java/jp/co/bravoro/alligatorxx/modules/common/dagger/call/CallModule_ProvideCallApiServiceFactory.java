/*
 * Dagger factory that wraps CallModule.provideCallApiService(); get() runs the entry-point lookup
 * on every call and caches nothing itself.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.call;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;

public final class CallModule_ProvideCallApiServiceFactory implements Factory<CallApiService> {
  private final CallModule module;

  public CallModule_ProvideCallApiServiceFactory(CallModule module) {
    this.module = module;
  }

  @Override
  public CallApiService get() {
    return provideCallApiService(module);
  }

  public static CallModule_ProvideCallApiServiceFactory create(CallModule module) {
    return new CallModule_ProvideCallApiServiceFactory(module);
  }

  public static CallApiService provideCallApiService(CallModule instance) {
    // A null from the module method throws NullPointerException here instead of failing later at
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCallApiService());
  }
}
