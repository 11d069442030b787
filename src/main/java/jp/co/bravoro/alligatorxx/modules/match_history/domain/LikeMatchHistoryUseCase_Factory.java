/*
 * Builds a LikeMatchHistoryUseCase around a MatchHistoryApiService held behind a provider. create
 * only wraps the provider, and get() resolves the service and passes it to newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApiService;

public final class LikeMatchHistoryUseCase_Factory implements Factory<LikeMatchHistoryUseCase> {
  private final Provider<MatchHistoryApiService> matchHistoryApiServiceProvider;

  public LikeMatchHistoryUseCase_Factory(
      Provider<MatchHistoryApiService> matchHistoryApiServiceProvider) {
    this.matchHistoryApiServiceProvider = matchHistoryApiServiceProvider;
  }

  @Override
  public LikeMatchHistoryUseCase get() {
    // Each call constructs a new use case; whether calls share one service depends on how the
    // service binding is scoped.
    return newInstance(matchHistoryApiServiceProvider.get());
  }

  public static LikeMatchHistoryUseCase_Factory create(
      Provider<MatchHistoryApiService> matchHistoryApiServiceProvider) {
    return new LikeMatchHistoryUseCase_Factory(matchHistoryApiServiceProvider);
  }

  public static LikeMatchHistoryUseCase newInstance(MatchHistoryApiService matchHistoryApiService) {
    return new LikeMatchHistoryUseCase(matchHistoryApiService);
  }
}
