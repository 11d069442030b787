/*
 * Builds MessageViewModel instances from a single SavedStateHandle provider. create wraps the
 * provider, and get pulls a handle on each call and passes it to newInstance, which runs the
 * constructor.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.message;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MessageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MessageViewModel get() {
    // A new MessageViewModel is built on every call and nothing is cached here.
    return newInstance(savedStateHandleProvider.get());
  }

  public static MessageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MessageViewModel_Factory(savedStateHandleProvider);
  }

  public static MessageViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MessageViewModel(savedStateHandle);
  }
}
