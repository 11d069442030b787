/*
 * Serves the module's PopularUserApiService as a Dagger Factory; get passes the stored module to
 * the static provider, which calls it and rejects null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.popular;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.popular.api.PopularUserApiService;

public final class PopularModule_ProvidePopularUserApiServiceFactory implements Factory<PopularUserApiService> {
  private final PopularModule module;

  public PopularModule_ProvidePopularUserApiServiceFactory(PopularModule module) {
    this.module = module;
  }

  @Override
  public PopularUserApiService get() {
    return providePopularUserApiService(module);
  }

  public static PopularModule_ProvidePopularUserApiServiceFactory create(PopularModule module) {
    return new PopularModule_ProvidePopularUserApiServiceFactory(module);
  }

  public static PopularUserApiService providePopularUserApiService(PopularModule instance) {
    // The module method takes no arguments, so the service depends only on the module's own state;
    // a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePopularUserApiService());
  }
}
