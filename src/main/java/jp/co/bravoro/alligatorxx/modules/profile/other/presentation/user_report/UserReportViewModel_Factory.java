/*
 * Builds UserReportViewModel instances from a SavedStateHandle provider and a UserReportApiService
 * provider. create wraps both providers without resolving them. Each get then reads both providers
 * and passes the values to newInstance, which runs the constructor. The static newInstance also
 * lets code that already holds both dependencies build the view model directly.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.user_report;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.user_report.api.UserReportApiService;

public final class UserReportViewModel_Factory implements Factory<UserReportViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserReportApiService> userReportApiServiceProvider;

  public UserReportViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserReportApiService> userReportApiServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userReportApiServiceProvider = userReportApiServiceProvider;
  }

  @Override
  public UserReportViewModel get() {
    // The handle is read before the API service, in constructor-parameter order. Each call builds
    // a fresh view model, so any sharing of the service comes from how its provider is scoped.
    return newInstance(savedStateHandleProvider.get(), userReportApiServiceProvider.get());
  }

  public static UserReportViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserReportApiService> userReportApiServiceProvider) {
    return new UserReportViewModel_Factory(savedStateHandleProvider, userReportApiServiceProvider);
  }

  public static UserReportViewModel newInstance(SavedStateHandle savedStateHandle,
      UserReportApiService userReportApiService) {
    return new UserReportViewModel(savedStateHandle, userReportApiService);
  }
}
