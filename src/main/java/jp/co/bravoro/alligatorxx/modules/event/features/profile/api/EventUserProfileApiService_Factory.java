/*
 * Builds an EventUserProfileApiService from a single EventUserProfileApi provider. get pulls the
 * api and passes it to newInstance, which calls the service constructor, and create is a static
 * alias for the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventUserProfileApiService_Factory implements Factory<EventUserProfileApiService> {
  private final Provider<EventUserProfileApi> apiProvider;

  public EventUserProfileApiService_Factory(Provider<EventUserProfileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EventUserProfileApiService get() {
    // The api is resolved again on each call, and each call constructs a new service around it.
    return newInstance(apiProvider.get());
  }

  public static EventUserProfileApiService_Factory create(Provider<EventUserProfileApi> apiProvider) {
    return new EventUserProfileApiService_Factory(apiProvider);
  }

  public static EventUserProfileApiService newInstance(EventUserProfileApi api) {
    return new EventUserProfileApiService(api);
  }
}
