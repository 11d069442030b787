/*
 * Supplies OtherViewModel instances to Dagger: get() reads a CallUserPermissionModel from the
 * stored provider each time and passes it to newInstance, which calls the OtherViewModel
 * constructor. create only wraps the provider, so no model is resolved until get() runs.
 */
package jp.co.bravoro.alligatorxx.modules.profile.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call_user_permission.CallUserPermissionModel;

public final class OtherViewModel_Factory implements Factory<OtherViewModel> {
  private final Provider<CallUserPermissionModel> callUserPermissionModelProvider;

  public OtherViewModel_Factory(
      Provider<CallUserPermissionModel> callUserPermissionModelProvider) {
    this.callUserPermissionModelProvider = callUserPermissionModelProvider;
  }

  @Override
  public OtherViewModel get() {
    return newInstance(callUserPermissionModelProvider.get());
  }

  public static OtherViewModel_Factory create(
      Provider<CallUserPermissionModel> callUserPermissionModelProvider) {
    return new OtherViewModel_Factory(callUserPermissionModelProvider);
  }

  /**
   * Direct path when a CallUserPermissionModel already exists.
   */
  public static OtherViewModel newInstance(CallUserPermissionModel callUserPermissionModel) {
    return new OtherViewModel(callUserPermissionModel);
  }
}
