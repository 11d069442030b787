/*
 * Dagger factory for AllowCallUserPermissionUseCase. get resolves a CallUserPermissionApiService
 * from its provider and passes it to newInstance, which calls the use case constructor. create
 * merely stores the provider, and newInstance also serves callers that already hold the service.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call_user_permission.api.CallUserPermissionApiService;

public final class AllowCallUserPermissionUseCase_Factory implements Factory<AllowCallUserPermissionUseCase> {
  private final Provider<CallUserPermissionApiService> callUserPermissionApiServiceProvider;

  public AllowCallUserPermissionUseCase_Factory(
      Provider<CallUserPermissionApiService> callUserPermissionApiServiceProvider) {
    this.callUserPermissionApiServiceProvider = callUserPermissionApiServiceProvider;
  }

  @Override
  public AllowCallUserPermissionUseCase get() {
    // The provider is resolved on each call, and a new use case object is built every time.
    return newInstance(callUserPermissionApiServiceProvider.get());
  }

  public static AllowCallUserPermissionUseCase_Factory create(
      Provider<CallUserPermissionApiService> callUserPermissionApiServiceProvider) {
    return new AllowCallUserPermissionUseCase_Factory(callUserPermissionApiServiceProvider);
  }

  public static AllowCallUserPermissionUseCase newInstance(
      CallUserPermissionApiService callUserPermissionApiService) {
    return new AllowCallUserPermissionUseCase(callUserPermissionApiService);
  }
}
