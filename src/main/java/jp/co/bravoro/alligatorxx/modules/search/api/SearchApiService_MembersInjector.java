/*
 * Fills the api and appStatus fields of a SearchApiService. injectMembers takes one instance from
 * each provider per call, api first and appStatus second, and writes them straight into the
 * package-visible fields. Each static inject method sets a single field, so either field can be
 * set without the other.
 */
package jp.co.bravoro.alligatorxx.modules.search.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;

public final class SearchApiService_MembersInjector implements MembersInjector<SearchApiService> {
  private final Provider<ISearchApi> apiProvider;

  private final Provider<AppStatus> appStatusProvider;

  public SearchApiService_MembersInjector(Provider<ISearchApi> apiProvider,
      Provider<AppStatus> appStatusProvider) {
    this.apiProvider = apiProvider;
    this.appStatusProvider = appStatusProvider;
  }

  public static MembersInjector<SearchApiService> create(Provider<ISearchApi> apiProvider,
      Provider<AppStatus> appStatusProvider) {
    return new SearchApiService_MembersInjector(apiProvider, appStatusProvider);
  }

  @Override
  public void injectMembers(SearchApiService instance) {
    injectApi(instance, apiProvider.get());
    injectAppStatus(instance, appStatusProvider.get());
  }

  public static void injectApi(SearchApiService instance, ISearchApi api) {
    instance.api = api;
  }

  public static void injectAppStatus(SearchApiService instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }
}
