/*
 * Creates LicenseDetailViewModel instances from a SavedStateHandle: get pulls the handle from its
 * provider and newInstance passes it to the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.license.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenseDetailViewModel_Factory implements Factory<LicenseDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LicenseDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LicenseDetailViewModel get() {
    // A fresh view model is built per call, and the handle is fetched from the provider each time
    // rather than stored.
    return newInstance(savedStateHandleProvider.get());
  }

  public static LicenseDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LicenseDetailViewModel_Factory(savedStateHandleProvider);
  }

  public static LicenseDetailViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new LicenseDetailViewModel(savedStateHandle);
  }
}
