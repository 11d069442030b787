/*
 * Creates EventViewModel for Dagger from a SavedStateHandle and an EventRepository. The two
 * providers are held until get(), which resolves both and passes them through newInstance to the
 * view model constructor.
 */
package jp.co.bravoro.alligatorxx.modules.event.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.event.data.EventRepository;

public final class EventViewModel_Factory implements Factory<EventViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  public EventViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public EventViewModel get() {
    // Each call resolves both providers again and builds a new view model rather than reusing an
    // earlier one.
    return newInstance(savedStateHandleProvider.get(), eventRepositoryProvider.get());
  }

  public static EventViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    // Returns a new factory on each call; nothing is cached.
    return new EventViewModel_Factory(savedStateHandleProvider, eventRepositoryProvider);
  }

  public static EventViewModel newInstance(SavedStateHandle savedStateHandle,
      EventRepository eventRepository) {
    return new EventViewModel(savedStateHandle, eventRepository);
  }
}
