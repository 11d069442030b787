/*
 * Builds a MatchHistoryApiService for Dagger by wrapping whatever MatchHistoryApi its provider
 * returns.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchHistoryApiService_Factory implements Factory<MatchHistoryApiService> {
  private final Provider<MatchHistoryApi> apiProvider;

  public MatchHistoryApiService_Factory(Provider<MatchHistoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MatchHistoryApiService get() {
    // Resolves the API on each call, so every get() yields a new service around the provider's
    // current value.
    return newInstance(apiProvider.get());
  }

  public static MatchHistoryApiService_Factory create(Provider<MatchHistoryApi> apiProvider) {
    return new MatchHistoryApiService_Factory(apiProvider);
  }

  public static MatchHistoryApiService newInstance(MatchHistoryApi api) {
    return new MatchHistoryApiService(api);
  }
}
