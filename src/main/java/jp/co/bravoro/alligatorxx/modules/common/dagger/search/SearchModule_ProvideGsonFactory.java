/*
 * Wraps SearchModule.provideGson as a Factory. get delegates to the static provideGson, which is
 * what the component calls directly, and which throws NullPointerException if the module returns
 * null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.search;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideGsonFactory implements Factory<Gson> {
  private final SearchModule module;

  public SearchModule_ProvideGsonFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static SearchModule_ProvideGsonFactory create(SearchModule module) {
    return new SearchModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(SearchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
