/*
 * Creates EventApiService objects for Dagger by passing the EventApi from its provider to the
 * service's constructor.
 */
package jp.co.bravoro.alligatorxx.modules.event.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventApiService_Factory implements Factory<EventApiService> {
  private final Provider<EventApi> eventApiProvider;

  public EventApiService_Factory(Provider<EventApi> eventApiProvider) {
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public EventApiService get() {
    // Each call builds a new service, and whether the EventApi is shared depends on how its
    // provider is scoped.
    return newInstance(eventApiProvider.get());
  }

  public static EventApiService_Factory create(Provider<EventApi> eventApiProvider) {
    return new EventApiService_Factory(eventApiProvider);
  }

  public static EventApiService newInstance(EventApi eventApi) {
    return new EventApiService(eventApi);
  }
}
