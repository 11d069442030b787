/*
 * Creates a FetchShadows from a ShadowApiService and a ShadowRepository. get pulls one of each
 * from its providers and passes them through newInstance, so every call yields a new FetchShadows.
 * Whether the two dependencies are shared depends on how their providers are scoped.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shadow.api.ShadowApiService;
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowRepository;

public final class FetchShadows_Factory implements Factory<FetchShadows> {
  private final Provider<ShadowApiService> shadowApiServiceProvider;

  private final Provider<ShadowRepository> shadowRepositoryProvider;

  public FetchShadows_Factory(Provider<ShadowApiService> shadowApiServiceProvider,
      Provider<ShadowRepository> shadowRepositoryProvider) {
    this.shadowApiServiceProvider = shadowApiServiceProvider;
    this.shadowRepositoryProvider = shadowRepositoryProvider;
  }

  @Override
  public FetchShadows get() {
    return newInstance(shadowApiServiceProvider.get(), shadowRepositoryProvider.get());
  }

  public static FetchShadows_Factory create(Provider<ShadowApiService> shadowApiServiceProvider,
      Provider<ShadowRepository> shadowRepositoryProvider) {
    return new FetchShadows_Factory(shadowApiServiceProvider, shadowRepositoryProvider);
  }

  /**
   * Static path that get uses; it can also be called directly with both dependencies already in
   * hand, skipping the providers.
   */
  public static FetchShadows newInstance(ShadowApiService shadowApiService,
      ShadowRepository shadowRepository) {
    return new FetchShadows(shadowApiService, shadowRepository);
  }
}
