/*
 * Dagger factory for EventTweetApiService. Each call to get asks apiProvider for an EventTweetApi
 * and passes it to newInstance, so every call constructs a new service. create is the static way
 * to build the factory around a provider.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTweetApiService_Factory implements Factory<EventTweetApiService> {
  private final Provider<EventTweetApi> apiProvider;

  public EventTweetApiService_Factory(Provider<EventTweetApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EventTweetApiService get() {
    return newInstance(apiProvider.get());
  }

  public static EventTweetApiService_Factory create(Provider<EventTweetApi> apiProvider) {
    return new EventTweetApiService_Factory(apiProvider);
  }

  public static EventTweetApiService newInstance(EventTweetApi api) {
    return new EventTweetApiService(api);
  }
}
