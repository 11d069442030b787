/*
 * Dagger factory for GetCallUserPermissionUseCase. get resolves a CallUserPermissionApiService
 * from its provider and passes it to newInstance, which calls the use case constructor. create
 * merely stores the provider, and newInstance also serves callers that already hold the service.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call_user_permission.api.CallUserPermissionApiService;

public final class GetCallUserPermissionUseCase_Factory implements Factory<GetCallUserPermissionUseCase> {
  private final Provider<CallUserPermissionApiService> callUserPermissionApiServiceProvider;

  public GetCallUserPermissionUseCase_Factory(
      Provider<CallUserPermissionApiService> callUserPermissionApiServiceProvider) {
    this.callUserPermissionApiServiceProvider = callUserPermissionApiServiceProvider;
  }

  @Override
  public GetCallUserPermissionUseCase get() {
    // The provider is resolved on each call, and a new use case object is built every time.
    return newInstance(callUserPermissionApiServiceProvider.get());
  }

  public static GetCallUserPermissionUseCase_Factory create(
      Provider<CallUserPermissionApiService> callUserPermissionApiServiceProvider) {
    return new GetCallUserPermissionUseCase_Factory(callUserPermissionApiServiceProvider);
  }

  public static GetCallUserPermissionUseCase newInstance(
      CallUserPermissionApiService callUserPermissionApiService) {
    return new GetCallUserPermissionUseCase(callUserPermissionApiService);
  }
}
