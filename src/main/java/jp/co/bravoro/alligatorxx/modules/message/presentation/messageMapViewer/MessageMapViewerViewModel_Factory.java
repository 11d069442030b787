/*
 * Dagger factory that builds a MessageMapViewerViewModel from a SavedStateHandle. The handle comes
 * from a provider, and get() reads it each time it is called.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation.messageMapViewer;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageMapViewerViewModel_Factory implements Factory<MessageMapViewerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores only the provider, so nothing is resolved until get() runs.
   */
  public MessageMapViewerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MessageMapViewerViewModel get() {
    // Asks the provider for a handle at call time and passes it straight to newInstance.
    return newInstance(savedStateHandleProvider.get());
  }

  public static MessageMapViewerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MessageMapViewerViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Builds the ViewModel directly when the caller already holds a SavedStateHandle and needs no
   * provider.
   */
  public static MessageMapViewerViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MessageMapViewerViewModel(savedStateHandle);
  }
}
