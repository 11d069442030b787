/*
 * Dagger factory for CallUserPermissionApiService. get takes a CallUserPermissionApi from the
 * stored provider and passes it to newInstance, which constructs the service. create wraps the
 * provider without resolving it.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallUserPermissionApiService_Factory implements Factory<CallUserPermissionApiService> {
  private final Provider<CallUserPermissionApi> callUserPermissionApiProvider;

  public CallUserPermissionApiService_Factory(
      Provider<CallUserPermissionApi> callUserPermissionApiProvider) {
    this.callUserPermissionApiProvider = callUserPermissionApiProvider;
  }

  @Override
  public CallUserPermissionApiService get() {
    // Each get resolves the provider again and constructs a new service around the result.
    return newInstance(callUserPermissionApiProvider.get());
  }

  public static CallUserPermissionApiService_Factory create(
      Provider<CallUserPermissionApi> callUserPermissionApiProvider) {
    return new CallUserPermissionApiService_Factory(callUserPermissionApiProvider);
  }

  public static CallUserPermissionApiService newInstance(
      CallUserPermissionApi callUserPermissionApi) {
    return new CallUserPermissionApiService(callUserPermissionApi);
  }
}
