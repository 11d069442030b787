/*
 * Builds EventBannerViewModel instances for Dagger from a single EventRepository provider. get()
 * reads the provider each time it is called and passes the result to newInstance, which calls the
 * constructor. As a result, every get() returns a new view model.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.banner;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.event.data.EventRepository;

public final class EventBannerViewModel_Factory implements Factory<EventBannerViewModel> {
  private final Provider<EventRepository> eventRepositoryProvider;

  public EventBannerViewModel_Factory(Provider<EventRepository> eventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public EventBannerViewModel get() {
    // The repository is read on every call, and its lifetime depends on how it is bound.
    return newInstance(eventRepositoryProvider.get());
  }

  public static EventBannerViewModel_Factory create(
      Provider<EventRepository> eventRepositoryProvider) {
    return new EventBannerViewModel_Factory(eventRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider.
   */
  public static EventBannerViewModel newInstance(EventRepository eventRepository) {
    return new EventBannerViewModel(eventRepository);
  }
}
