/*
 * Builds an EventBannerModel for dependency injection. Each get call pulls an EventRepository from
 * the stored provider and constructs a new model, while create wraps a provider in this factory
 * and newInstance builds a model from a given repository.
 */
package jp.co.bravoro.alligatorxx.modules.event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventBannerModel_Factory implements Factory<EventBannerModel> {
  private final Provider<EventRepository> eventRepositoryProvider;

  public EventBannerModel_Factory(Provider<EventRepository> eventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public EventBannerModel get() {
    return newInstance(eventRepositoryProvider.get());
  }

  public static EventBannerModel_Factory create(
      Provider<EventRepository> eventRepositoryProvider) {
    return new EventBannerModel_Factory(eventRepositoryProvider);
  }

  public static EventBannerModel newInstance(EventRepository eventRepository) {
    return new EventBannerModel(eventRepository);
  }
}
