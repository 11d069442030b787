/*
 * Exposes SearchModule.provideSearchHistoriesAdapter as a Factory with no caching. Each get or
 * static call yields a new SearchHistoriesAdapter, which is why every injected fragment receives
 * its own. A null from the module raises NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.search.SearchHistoriesAdapter;

public final class SearchModule_ProvideSearchHistoriesAdapterFactory implements Factory<SearchHistoriesAdapter> {
  private final SearchModule module;

  public SearchModule_ProvideSearchHistoriesAdapterFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchHistoriesAdapter get() {
    return provideSearchHistoriesAdapter(module);
  }

  public static SearchModule_ProvideSearchHistoriesAdapterFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchHistoriesAdapterFactory(module);
  }

  public static SearchHistoriesAdapter provideSearchHistoriesAdapter(SearchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchHistoriesAdapter());
  }
}
