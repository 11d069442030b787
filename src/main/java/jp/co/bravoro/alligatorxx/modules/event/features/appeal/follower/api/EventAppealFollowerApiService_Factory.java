/*
 * Creates EventAppealFollowerApiService instances by wrapping whatever EventAppealFollowerApi the
 * stored provider returns.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventAppealFollowerApiService_Factory implements Factory<EventAppealFollowerApiService> {
  private final Provider<EventAppealFollowerApi> apiProvider;

  public EventAppealFollowerApiService_Factory(Provider<EventAppealFollowerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EventAppealFollowerApiService get() {
    // The api is resolved at each get, not when the factory is built, so each call wraps a new
    // service around the provider's current result.
    return newInstance(apiProvider.get());
  }

  public static EventAppealFollowerApiService_Factory create(
      Provider<EventAppealFollowerApi> apiProvider) {
    return new EventAppealFollowerApiService_Factory(apiProvider);
  }

  /**
   * Builds the service from an api the caller already holds, without going through a provider.
   */
  public static EventAppealFollowerApiService newInstance(EventAppealFollowerApi api) {
    return new EventAppealFollowerApiService(api);
  }
}
