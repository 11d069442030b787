/*
 * Supplies ProfileImageReportViewModel objects to the injection graph. Each get() call resolves a
 * SavedStateHandle provider and a report API service provider and passes both to the view model
 * constructor. Construction is deferred, because create only stores the providers.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image_report;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.profile_image_report.api.ProfileImageReportApiService;

public final class ProfileImageReportViewModel_Factory implements Factory<ProfileImageReportViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileImageReportApiService> profileImageReportApiServiceProvider;

  public ProfileImageReportViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileImageReportApiService> profileImageReportApiServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileImageReportApiServiceProvider = profileImageReportApiServiceProvider;
  }

  @Override
  public ProfileImageReportViewModel get() {
    // Both providers are resolved on each call, and newInstance always constructs a new object, so
    // every get() returns a distinct view model.
    return newInstance(savedStateHandleProvider.get(), profileImageReportApiServiceProvider.get());
  }

  public static ProfileImageReportViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileImageReportApiService> profileImageReportApiServiceProvider) {
    return new ProfileImageReportViewModel_Factory(savedStateHandleProvider, profileImageReportApiServiceProvider);
  }

  public static ProfileImageReportViewModel newInstance(SavedStateHandle savedStateHandle,
      ProfileImageReportApiService profileImageReportApiService) {
    // get() routes through this static method, which passes its arguments to the constructor
    // without any checks.
    return new ProfileImageReportViewModel(savedStateHandle, profileImageReportApiService);
  }
}
