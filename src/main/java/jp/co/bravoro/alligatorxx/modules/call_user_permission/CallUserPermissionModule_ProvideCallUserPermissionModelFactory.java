/*
 * Wraps CallUserPermissionModule's provider method as a Factory so the dependency graph can build
 * a CallUserPermissionModel on demand. Each get() takes a CallUserPermissionApiService from the
 * injected provider and passes it, with the module, to the static provideCallUserPermissionModel,
 * which rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call_user_permission.api.CallUserPermissionApiService;

public final class CallUserPermissionModule_ProvideCallUserPermissionModelFactory implements Factory<CallUserPermissionModel> {
  private final CallUserPermissionModule module;

  private final Provider<CallUserPermissionApiService> callApiServiceProvider;

  public CallUserPermissionModule_ProvideCallUserPermissionModelFactory(
      CallUserPermissionModule module, Provider<CallUserPermissionApiService> callApiServiceProvider) {
    this.module = module;
    this.callApiServiceProvider = callApiServiceProvider;
  }

  @Override
  public CallUserPermissionModel get() {
    // The service provider is asked again on every get(). Whether that returns a new service or a
    // shared one depends on how that provider is scoped.
    return provideCallUserPermissionModel(module, callApiServiceProvider.get());
  }

  public static CallUserPermissionModule_ProvideCallUserPermissionModelFactory create(
      CallUserPermissionModule module, Provider<CallUserPermissionApiService> callApiServiceProvider) {
    return new CallUserPermissionModule_ProvideCallUserPermissionModelFactory(module, callApiServiceProvider);
  }

  public static CallUserPermissionModel provideCallUserPermissionModel(
      CallUserPermissionModule instance, CallUserPermissionApiService callApiService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCallUserPermissionModel(callApiService));
  }
}
