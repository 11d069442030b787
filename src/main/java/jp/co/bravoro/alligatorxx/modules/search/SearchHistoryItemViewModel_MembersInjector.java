/*
 * Dagger member injector for SearchHistoryItemViewModel. injectMembers takes a SearchModel from
 * the provider on every call and assigns it to the view model's package-private field. The static
 * injectSearchModel does the same assignment without an injector instance.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHistoryItemViewModel_MembersInjector implements MembersInjector<SearchHistoryItemViewModel> {
  private final Provider<SearchModel> searchModelProvider;

  public SearchHistoryItemViewModel_MembersInjector(Provider<SearchModel> searchModelProvider) {
    this.searchModelProvider = searchModelProvider;
  }

  public static MembersInjector<SearchHistoryItemViewModel> create(
      Provider<SearchModel> searchModelProvider) {
    return new SearchHistoryItemViewModel_MembersInjector(searchModelProvider);
  }

  @Override
  public void injectMembers(SearchHistoryItemViewModel instance) {
    injectSearchModel(instance, searchModelProvider.get());
  }

  public static void injectSearchModel(SearchHistoryItemViewModel instance,
      SearchModel searchModel) {
    instance.searchModel = searchModel;
  }
}
