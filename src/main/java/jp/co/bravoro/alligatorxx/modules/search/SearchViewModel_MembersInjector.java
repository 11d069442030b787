/*
 * Fills the searchModel field of a SearchViewModel. injectMembers takes one SearchModel from the
 * provider on each call and assigns it directly to the package-visible field. The static
 * injectSearchModel sets the field without needing a provider.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchViewModel_MembersInjector implements MembersInjector<SearchViewModel> {
  private final Provider<SearchModel> searchModelProvider;

  public SearchViewModel_MembersInjector(Provider<SearchModel> searchModelProvider) {
    this.searchModelProvider = searchModelProvider;
  }

  public static MembersInjector<SearchViewModel> create(Provider<SearchModel> searchModelProvider) {
    return new SearchViewModel_MembersInjector(searchModelProvider);
  }

  @Override
  public void injectMembers(SearchViewModel instance) {
    injectSearchModel(instance, searchModelProvider.get());
  }

  public static void injectSearchModel(SearchViewModel instance, SearchModel searchModel) {
    instance.searchModel = searchModel;
  }
}
