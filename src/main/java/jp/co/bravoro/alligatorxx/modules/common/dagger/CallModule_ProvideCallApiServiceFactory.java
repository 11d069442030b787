/*
 * Wraps CallModule.provideCallApiService as a Factory. get() and the static method both call the
 * module, which fetches the service through a Hilt entry point on each call.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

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
    // A null from the entry point becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCallApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
