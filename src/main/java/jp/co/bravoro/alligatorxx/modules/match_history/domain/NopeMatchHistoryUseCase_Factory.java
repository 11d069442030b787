/*
 * Builds a NopeMatchHistoryUseCase the same way: the provider is stored at construction, and the
 * service is resolved only when get() runs.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApiService;

public final class NopeMatchHistoryUseCase_Factory implements Factory<NopeMatchHistoryUseCase> {
  private final Provider<MatchHistoryApiService> matchHistoryApiServiceProvider;

  public NopeMatchHistoryUseCase_Factory(
      Provider<MatchHistoryApiService> matchHistoryApiServiceProvider) {
    this.matchHistoryApiServiceProvider = matchHistoryApiServiceProvider;
  }

  @Override
  public NopeMatchHistoryUseCase get() {
    // Every call returns a separate use case, and the service is looked up again each time rather
    // than kept by this factory.
    return newInstance(matchHistoryApiServiceProvider.get());
  }

  public static NopeMatchHistoryUseCase_Factory create(
      Provider<MatchHistoryApiService> matchHistoryApiServiceProvider) {
    return new NopeMatchHistoryUseCase_Factory(matchHistoryApiServiceProvider);
  }

  public static NopeMatchHistoryUseCase newInstance(
      MatchHistoryApiService matchHistoryApiService) {
    return new NopeMatchHistoryUseCase(matchHistoryApiService);
  }
}
