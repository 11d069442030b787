/*
 * Creates EventLoginViewModel for Dagger from a SavedStateHandle, an EventApiService and an
 * EventRepository. The constructor or create() stores the providers. Each get() resolves all three
 * in that order and passes them to newInstance, which invokes the view model constructor.
 */
package jp.co.bravoro.alligatorxx.modules.event.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.event.api.EventApiService;
import jp.co.bravoro.alligatorxx.modules.event.data.EventRepository;

public final class EventLoginViewModel_Factory implements Factory<EventLoginViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventApiService> eventApiServiceProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  public EventLoginViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventApiService> eventApiServiceProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventApiServiceProvider = eventApiServiceProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public EventLoginViewModel get() {
    // Resolves every provider again on each call and always yields a new view model. A null
    // provider stored at construction shows up here as a NullPointerException.
    return newInstance(savedStateHandleProvider.get(), eventApiServiceProvider.get(), eventRepositoryProvider.get());
  }

  public static EventLoginViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventApiService> eventApiServiceProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new EventLoginViewModel_Factory(savedStateHandleProvider, eventApiServiceProvider, eventRepositoryProvider);
  }

  /**
   * Can be called directly with ready values; its argument order must track the view model
   * constructor.
   */
  public static EventLoginViewModel newInstance(SavedStateHandle savedStateHandle,
      EventApiService eventApiService, EventRepository eventRepository) {
    return new EventLoginViewModel(savedStateHandle, eventApiService, eventRepository);
  }
}
