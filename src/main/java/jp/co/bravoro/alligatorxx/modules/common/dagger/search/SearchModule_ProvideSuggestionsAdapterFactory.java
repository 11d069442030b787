/*
 * Supplies the SearchSuggestionsAdapter that SearchModule builds, for Dagger injection. The
 * instance method get and the static provideSuggestionsAdapter both call the module's
 * provideSuggestionsAdapter anew on each request, and nothing is cached.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.search.SearchSuggestionsAdapter;

public final class SearchModule_ProvideSuggestionsAdapterFactory implements Factory<SearchSuggestionsAdapter> {
  private final SearchModule module;

  public SearchModule_ProvideSuggestionsAdapterFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchSuggestionsAdapter get() {
    return provideSuggestionsAdapter(module);
  }

  public static SearchModule_ProvideSuggestionsAdapterFactory create(SearchModule module) {
    return new SearchModule_ProvideSuggestionsAdapterFactory(module);
  }

  public static SearchSuggestionsAdapter provideSuggestionsAdapter(SearchModule instance) {
    // If the module returns null, this throws a NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestionsAdapter());
  }
}
