/*
 * Builds an EventBannerViewModel for dependency injection. Each get call takes an EventBannerModel
 * from the stored provider and constructs a new view model with it; create wraps a provider in
 * this factory, and newInstance builds a view model from a given model.
 */
package jp.co.bravoro.alligatorxx.modules.event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventBannerViewModel_Factory implements Factory<EventBannerViewModel> {
  private final Provider<EventBannerModel> eventBannerModelProvider;

  public EventBannerViewModel_Factory(Provider<EventBannerModel> eventBannerModelProvider) {
    this.eventBannerModelProvider = eventBannerModelProvider;
  }

  @Override
  public EventBannerViewModel get() {
    return newInstance(eventBannerModelProvider.get());
  }

  public static EventBannerViewModel_Factory create(
      Provider<EventBannerModel> eventBannerModelProvider) {
    return new EventBannerViewModel_Factory(eventBannerModelProvider);
  }

  public static EventBannerViewModel newInstance(EventBannerModel eventBannerModel) {
    return new EventBannerViewModel(eventBannerModel);
  }
}
