/*
 * Dagger member injector for SearchLocationUserItemViewModel. injectMembers takes a SearchModel
 * from the provider on every call and writes it into the view model's package-private field. The
 * static injectSearchModel does the same assignment without needing an injector instance.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchLocationUserItemViewModel_MembersInjector implements MembersInjector<SearchLocationUserItemViewModel> {
  private final Provider<SearchModel> searchModelProvider;

  public SearchLocationUserItemViewModel_MembersInjector(Provider<SearchModel> searchModelProvider) {
    this.searchModelProvider = searchModelProvider;
  }

  public static MembersInjector<SearchLocationUserItemViewModel> create(
      Provider<SearchModel> searchModelProvider) {
    return new SearchLocationUserItemViewModel_MembersInjector(searchModelProvider);
  }

  @Override
  public void injectMembers(SearchLocationUserItemViewModel instance) {
    injectSearchModel(instance, searchModelProvider.get());
  }

  public static void injectSearchModel(SearchLocationUserItemViewModel instance,
      SearchModel searchModel) {
    instance.searchModel = searchModel;
  }
}
