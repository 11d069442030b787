/*
 * Exposes SearchModule.provideSearchApiService as a Factory. get and the static
 * provideSearchApiService both return whatever SearchApiService.getInstance gives, and
 * checkNotNullFromProvides turns a null from it into a NullPointerException instead of injecting
 * null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.search.api.SearchApiService;

public final class SearchModule_ProvideSearchApiServiceFactory implements Factory<SearchApiService> {
  private final SearchModule module;

  public SearchModule_ProvideSearchApiServiceFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchApiService get() {
    return provideSearchApiService(module);
  }

  public static SearchModule_ProvideSearchApiServiceFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchApiServiceFactory(module);
  }

  public static SearchApiService provideSearchApiService(SearchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchApiService());
  }
}
