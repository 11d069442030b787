/*
 * Sets the three adapter fields of a SearchFragment from providers. The providers are fixed at
 * construction, either directly or through the static create method, which does the same thing.
 * injectMembers asks each provider for one instance and passes it to a static per-field helper, in
 * the order location-user list, suggestions, histories. The helpers only assign the field, so they
 * can also be called alone with an adapter the caller already holds. Whether each call yields a
 * new or shared adapter depends on the providers passed in.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  // One provider per @Inject field of SearchFragment; being final, a given injector always draws
  // from the same three sources.
  private final Provider<SearchLocationUserListAdapter> searchLocationUserListAdapterProvider;

  private final Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider;

  private final Provider<SearchHistoriesAdapter> searchHistoriesAdapterProvider;

  public SearchFragment_MembersInjector(
      Provider<SearchLocationUserListAdapter> searchLocationUserListAdapterProvider,
      Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider,
      Provider<SearchHistoriesAdapter> searchHistoriesAdapterProvider) {
    this.searchLocationUserListAdapterProvider = searchLocationUserListAdapterProvider;
    this.searchSuggestionsAdapterProvider = searchSuggestionsAdapterProvider;
    this.searchHistoriesAdapterProvider = searchHistoriesAdapterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchLocationUserListAdapter> searchLocationUserListAdapterProvider,
      Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider,
      Provider<SearchHistoriesAdapter> searchHistoriesAdapterProvider) {
    return new SearchFragment_MembersInjector(searchLocationUserListAdapterProvider, searchSuggestionsAdapterProvider, searchHistoriesAdapterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // get() is called on every injection, so injecting two fragments asks each provider twice.
    injectSearchLocationUserListAdapter(instance, searchLocationUserListAdapterProvider.get());
    injectSearchSuggestionsAdapter(instance, searchSuggestionsAdapterProvider.get());
    injectSearchHistoriesAdapter(instance, searchHistoriesAdapterProvider.get());
  }

  // Writes the field directly, so SearchFragment.searchLocationUserListAdapter must stay
  // non-private; the annotation names the field this helper fills.
  @InjectedFieldSignature("jp.co.bravoro.alligatorxx.modules.search.SearchFragment.searchLocationUserListAdapter")
  public static void injectSearchLocationUserListAdapter(SearchFragment instance,
      SearchLocationUserListAdapter searchLocationUserListAdapter) {
    instance.searchLocationUserListAdapter = searchLocationUserListAdapter;
  }

  @InjectedFieldSignature("jp.co.bravoro.alligatorxx.modules.search.SearchFragment.searchSuggestionsAdapter")
  public static void injectSearchSuggestionsAdapter(SearchFragment instance,
      SearchSuggestionsAdapter searchSuggestionsAdapter) {
    instance.searchSuggestionsAdapter = searchSuggestionsAdapter;
  }

  @InjectedFieldSignature("jp.co.bravoro.alligatorxx.modules.search.SearchFragment.searchHistoriesAdapter")
  public static void injectSearchHistoriesAdapter(SearchFragment instance,
      SearchHistoriesAdapter searchHistoriesAdapter) {
    instance.searchHistoriesAdapter = searchHistoriesAdapter;
  }
}
