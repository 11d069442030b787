/*
 * Constructs CallViewModel from a SavedStateHandle and a CallUserPermissionApiService. Both come
 * from providers captured at construction and are resolved again on every get(), so each call
 * returns a new view model wired to whatever the providers return at that moment.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call_user_permission.api.CallUserPermissionApiService;

public final class CallViewModel_Factory implements Factory<CallViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * apiProvider supplies the CallUserPermissionApiService that becomes the second constructor
   * argument.
   */
  private final Provider<CallUserPermissionApiService> apiProvider;

  public CallViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CallUserPermissionApiService> apiProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CallViewModel get() {
    return newInstance(savedStateHandleProvider.get(), apiProvider.get());
  }

  public static CallViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CallUserPermissionApiService> apiProvider) {
    return new CallViewModel_Factory(savedStateHandleProvider, apiProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies. get() also routes through
   * here, so a constructor change only needs this call updated.
   */
  public static CallViewModel newInstance(SavedStateHandle savedStateHandle,
      CallUserPermissionApiService api) {
    return new CallViewModel(savedStateHandle, api);
  }
}
