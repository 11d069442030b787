/*
 * Supplies the SearchRepository that SearchModule builds, for Dagger injection. Both get and the
 * static provideSearchRepository call the module's provideSearchRepository on every request, and
 * no instance is cached here.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.search.SearchRepository;

public final class SearchModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final SearchModule module;

  public SearchModule_ProvideSearchRepositoryFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchRepository get() {
    return provideSearchRepository(module);
  }

  public static SearchModule_ProvideSearchRepositoryFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchRepositoryFactory(module);
  }

  public static SearchRepository provideSearchRepository(SearchModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository());
  }
}
