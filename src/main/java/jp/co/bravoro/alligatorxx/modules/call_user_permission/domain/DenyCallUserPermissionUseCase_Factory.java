/*
 * Dagger factory for DenyCallUserPermissionUseCase. get resolves a CallUserPermissionApiService
 * from its provider and passes it to newInstance, which calls the use case constructor. create
 * merely stores the provider, and newInstance also serves callers that already hold the service.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call_user_permission.api.CallUserPermissionApiService;

public final class DenyCallUserPermissionUseCase_Factory implements Factory<DenyCallUserPermissionUseCase> {
  private final Provider<CallUserPermissionApiService> callUserPermissionApiServiceProvider;

  public DenyCallUserPermissionUseCase_Factory(
      Provider<CallUserPermissionApiService> callUserPermissionApiServiceProvider) {
    this.callUserPermissionApiServiceProvider = callUserPermissionApiServiceProvider;
  }

  @Override
  public DenyCallUserPermissionUseCase get() {
    // The provider is resolved on each call, and a new use case object is built every time.
    return newInstance(callUserPermissionApiServiceProvider.get());
  }

  public static DenyCallUserPermissionUseCase_Factory create(
      Provider<CallUserPermissionApiService> callUserPermissionApiServiceProvider) {
    return new DenyCallUserPermissionUseCase_Factory(callUserPermissionApiServiceProvider);
  }

  public static DenyCallUserPermissionUseCase newInstance(
      CallUserPermissionApiService callUserPermissionApiService) {
    return new DenyCallUserPermissionUseCase(callUserPermissionApiService);
  }
}
