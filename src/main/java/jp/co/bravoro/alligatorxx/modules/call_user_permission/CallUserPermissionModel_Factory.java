/*
 * Dagger factory for CallUserPermissionModel. get takes a CallUserPermissionApiService from its
 * provider and passes it to newInstance, which calls the model's constructor. create only stores
 * the provider, so nothing is resolved until get runs.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call_user_permission.api.CallUserPermissionApiService;

public final class CallUserPermissionModel_Factory implements Factory<CallUserPermissionModel> {
  private final Provider<CallUserPermissionApiService> callUserPermissionApiServiceProvider;

  public CallUserPermissionModel_Factory(
      Provider<CallUserPermissionApiService> callUserPermissionApiServiceProvider) {
    this.callUserPermissionApiServiceProvider = callUserPermissionApiServiceProvider;
  }

  @Override
  public CallUserPermissionModel get() {
    // The provider is queried on each get, and a new model is built every time; this factory
    // caches nothing.
    return newInstance(callUserPermissionApiServiceProvider.get());
  }

  public static CallUserPermissionModel_Factory create(
      Provider<CallUserPermissionApiService> callUserPermissionApiServiceProvider) {
    return new CallUserPermissionModel_Factory(callUserPermissionApiServiceProvider);
  }

  public static CallUserPermissionModel newInstance(
      CallUserPermissionApiService callUserPermissionApiService) {
    return new CallUserPermissionModel(callUserPermissionApiService);
  }
}
