/*
 * Produces TeleportViewModel objects for the injection framework: create stores a SavedStateHandle
 * provider, and each get call asks that provider for a handle and passes it to newInstance, which
 * only calls the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting.teleport;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeleportViewModel_Factory implements Factory<TeleportViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TeleportViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TeleportViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static TeleportViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TeleportViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Static, so a caller that already holds a handle can build the view model without any provider.
   */
  public static TeleportViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new TeleportViewModel(savedStateHandle);
  }
}
