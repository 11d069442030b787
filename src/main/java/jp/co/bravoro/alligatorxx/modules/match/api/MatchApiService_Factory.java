/*
 * Creates a fresh MatchApiService around the MatchApi that its provider yields on each get() call.
 */
package jp.co.bravoro.alligatorxx.modules.match.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchApiService_Factory implements Factory<MatchApiService> {
  private final Provider<MatchApi> apiProvider;

  public MatchApiService_Factory(Provider<MatchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MatchApiService get() {
    return newInstance(apiProvider.get());
  }

  public static MatchApiService_Factory create(Provider<MatchApi> apiProvider) {
    return new MatchApiService_Factory(apiProvider);
  }

  /**
   * This is the direct route for callers that already have a MatchApi, and get() delegates here.
   */
  public static MatchApiService newInstance(MatchApi api) {
    return new MatchApiService(api);
  }
}
