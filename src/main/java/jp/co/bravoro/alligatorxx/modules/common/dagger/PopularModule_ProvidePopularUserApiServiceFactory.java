/*
 * Wraps PopularModule.providePopularUserApiService as a Factory, failing with a
 * NullPointerException if the service is null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.popular.api.PopularUserApiService;

/**
 * Provide {@link PopularUserApiService}
 */
public final class PopularModule_ProvidePopularUserApiServiceFactory implements Factory<PopularUserApiService> {
  private final PopularModule module;

  public PopularModule_ProvidePopularUserApiServiceFactory(PopularModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module, which returns PopularUserApiService.getInstance. This class caches
   * nothing.
   */
  @Override
  public PopularUserApiService get() {
    return Preconditions.checkNotNull(
        module.providePopularUserApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PopularModule_ProvidePopularUserApiServiceFactory create(PopularModule module) {
    return new PopularModule_ProvidePopularUserApiServiceFactory(module);
  }

  public static PopularUserApiService providePopularUserApiService(PopularModule module) {
    return Preconditions.checkNotNull(
        module.providePopularUserApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
