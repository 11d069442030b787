/*
 * Exposes SearchModule.provideOkHttpClient as a Factory. Each get or static call builds a new
 * client through the module, so any reuse must come from a caching wrapper, and a null result
 * raises NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class SearchModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final SearchModule module;

  public SearchModule_ProvideOkHttpClientFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static SearchModule_ProvideOkHttpClientFactory create(SearchModule module) {
    return new SearchModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(SearchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
