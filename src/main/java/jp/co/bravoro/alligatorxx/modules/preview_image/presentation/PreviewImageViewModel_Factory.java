/*
 * Builds PreviewImageViewModel from a SavedStateHandle that is taken from a Provider at each get
 * call, so each view model receives whatever handle the provider yields at that moment. create
 * only wraps the provider, and newInstance calls the constructor directly.
 */
package jp.co.bravoro.alligatorxx.modules.preview_image.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewImageViewModel_Factory implements Factory<PreviewImageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PreviewImageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PreviewImageViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static PreviewImageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PreviewImageViewModel_Factory(savedStateHandleProvider);
  }

  public static PreviewImageViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PreviewImageViewModel(savedStateHandle);
  }
}
