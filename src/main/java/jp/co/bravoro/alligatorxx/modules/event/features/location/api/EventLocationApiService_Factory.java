/*
 * Builds EventLocationApiService for Dagger by reading an EventLocationApi provider on every get()
 * and passing the result to the service constructor.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLocationApiService_Factory implements Factory<EventLocationApiService> {
  private final Provider<EventLocationApi> apiProvider;

  public EventLocationApiService_Factory(Provider<EventLocationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EventLocationApiService get() {
    // Each call builds a new service around whatever api instance the provider returns.
    return newInstance(apiProvider.get());
  }

  public static EventLocationApiService_Factory create(Provider<EventLocationApi> apiProvider) {
    return new EventLocationApiService_Factory(apiProvider);
  }

  /**
   * Lets callers with an api already at hand build a service without a provider.
   */
  public static EventLocationApiService newInstance(EventLocationApi api) {
    return new EventLocationApiService(api);
  }
}
