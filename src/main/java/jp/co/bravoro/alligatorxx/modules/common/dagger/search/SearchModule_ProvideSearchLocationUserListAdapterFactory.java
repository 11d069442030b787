/*
 * Exposes SearchModule.provideSearchLocationUserListAdapter as a Factory with no caching, so each
 * call returns a new adapter, and a null from the module raises NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.search.SearchLocationUserListAdapter;

public final class SearchModule_ProvideSearchLocationUserListAdapterFactory implements Factory<SearchLocationUserListAdapter> {
  private final SearchModule module;

  public SearchModule_ProvideSearchLocationUserListAdapterFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchLocationUserListAdapter get() {
    return provideSearchLocationUserListAdapter(module);
  }

  public static SearchModule_ProvideSearchLocationUserListAdapterFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchLocationUserListAdapterFactory(module);
  }

  /**
   * Static entry point the component calls once per fragment injection, passing the module
   * instance the component holds.
   */
  public static SearchLocationUserListAdapter provideSearchLocationUserListAdapter(
      SearchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchLocationUserListAdapter());
  }
}
