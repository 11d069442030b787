/*
 * Exposes SearchModule.provideSearchModel as a Factory that calls the module on every get. Keeping
 * one model per component comes from the DoubleCheck wrapper in the component, not from this
 * class. A null result raises NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.search.SearchModel;

public final class SearchModule_ProvideSearchModelFactory implements Factory<SearchModel> {
  private final SearchModule module;

  public SearchModule_ProvideSearchModelFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchModel get() {
    return provideSearchModel(module);
  }

  public static SearchModule_ProvideSearchModelFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchModelFactory(module);
  }

  public static SearchModel provideSearchModel(SearchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchModel());
  }
}
