/*
 * Fills SearchModel's two injected fields from providers. injectMembers takes one value from each
 * provider on every call and assigns the service before the repository. The static inject methods
 * write the package-private fields directly, which works because SearchModel is in the same
 * package. create and the constructor only store the providers.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.search.api.SearchApiService;

public final class SearchModel_MembersInjector implements MembersInjector<SearchModel> {
  private final Provider<SearchApiService> searchApiServiceProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchModel_MembersInjector(Provider<SearchApiService> searchApiServiceProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.searchApiServiceProvider = searchApiServiceProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static MembersInjector<SearchModel> create(
      Provider<SearchApiService> searchApiServiceProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchModel_MembersInjector(searchApiServiceProvider, searchRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchModel instance) {
    // The providers are asked again on each call, so whether instances are shared depends on the
    // providers themselves.
    injectSearchApiService(instance, searchApiServiceProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
  }

  public static void injectSearchApiService(SearchModel instance,
      SearchApiService searchApiService) {
    instance.searchApiService = searchApiService;
  }

  public static void injectSearchRepository(SearchModel instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }
}
