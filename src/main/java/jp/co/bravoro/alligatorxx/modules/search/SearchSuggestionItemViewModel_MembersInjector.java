/*
 * Assigns SearchSuggestionItemViewModel's searchModel from its provider. injectMembers asks the
 * provider once per call and passes the value to the static injectSearchModel, which writes the
 * package-private field directly. create and the constructor only store the provider for later
 * use.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSuggestionItemViewModel_MembersInjector implements MembersInjector<SearchSuggestionItemViewModel> {
  private final Provider<SearchModel> searchModelProvider;

  public SearchSuggestionItemViewModel_MembersInjector(Provider<SearchModel> searchModelProvider) {
    this.searchModelProvider = searchModelProvider;
  }

  public static MembersInjector<SearchSuggestionItemViewModel> create(
      Provider<SearchModel> searchModelProvider) {
    return new SearchSuggestionItemViewModel_MembersInjector(searchModelProvider);
  }

  @Override
  public void injectMembers(SearchSuggestionItemViewModel instance) {
    injectSearchModel(instance, searchModelProvider.get());
  }

  public static void injectSearchModel(SearchSuggestionItemViewModel instance,
      SearchModel searchModel) {
    instance.searchModel = searchModel;
  }
}
