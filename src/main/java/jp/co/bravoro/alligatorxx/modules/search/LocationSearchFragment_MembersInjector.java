/*
 * Injects LocationSearchFragment's three adapter fields for Dagger. It keeps one Provider per
 * field, and create and the constructor only store them; nothing is fetched until injectMembers
 * runs. injectMembers takes one instance from each provider, in the order list adapter,
 * suggestions, histories, and writes it straight into the fragment's package-private field. The
 * static inject methods each set one field and work without an injector instance.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSearchFragment_MembersInjector implements MembersInjector<LocationSearchFragment> {
  private final Provider<SearchLocationUserListAdapter> searchLocationUserListAdapterProvider;

  private final Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider;

  private final Provider<SearchHistoriesAdapter> searchHistoriesAdapterProvider;

  public LocationSearchFragment_MembersInjector(
      Provider<SearchLocationUserListAdapter> searchLocationUserListAdapterProvider,
      Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider,
      Provider<SearchHistoriesAdapter> searchHistoriesAdapterProvider) {
    this.searchLocationUserListAdapterProvider = searchLocationUserListAdapterProvider;
    this.searchSuggestionsAdapterProvider = searchSuggestionsAdapterProvider;
    this.searchHistoriesAdapterProvider = searchHistoriesAdapterProvider;
  }

  public static MembersInjector<LocationSearchFragment> create(
      Provider<SearchLocationUserListAdapter> searchLocationUserListAdapterProvider,
      Provider<SearchSuggestionsAdapter> searchSuggestionsAdapterProvider,
      Provider<SearchHistoriesAdapter> searchHistoriesAdapterProvider) {
    return new LocationSearchFragment_MembersInjector(searchLocationUserListAdapterProvider, searchSuggestionsAdapterProvider, searchHistoriesAdapterProvider);
  }

  @Override
  public void injectMembers(LocationSearchFragment instance) {
    // Every call fetches from the providers again, so whether two fragments share an adapter
    // depends on the providers, not on this class.
    injectSearchLocationUserListAdapter(instance, searchLocationUserListAdapterProvider.get());
    injectSearchSuggestionsAdapter(instance, searchSuggestionsAdapterProvider.get());
    injectSearchHistoriesAdapter(instance, searchHistoriesAdapterProvider.get());
  }

  public static void injectSearchLocationUserListAdapter(LocationSearchFragment instance,
      SearchLocationUserListAdapter searchLocationUserListAdapter) {
    // Direct field assignment is why the fragment's injected fields cannot be private.
    instance.searchLocationUserListAdapter = searchLocationUserListAdapter;
  }

  public static void injectSearchSuggestionsAdapter(LocationSearchFragment instance,
      SearchSuggestionsAdapter searchSuggestionsAdapter) {
    instance.searchSuggestionsAdapter = searchSuggestionsAdapter;
  }

  public static void injectSearchHistoriesAdapter(LocationSearchFragment instance,
      SearchHistoriesAdapter searchHistoriesAdapter) {
    instance.searchHistoriesAdapter = searchHistoriesAdapter;
  }
}
