/*
 * Creates a SaveShadow from a ShadowApiService and a ShadowRepository. Each get call resolves both
 * providers and builds a fresh SaveShadow through newInstance, and any sharing of the dependencies
 * is left to the providers' scoping.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shadow.api.ShadowApiService;
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowRepository;

public final class SaveShadow_Factory implements Factory<SaveShadow> {
  private final Provider<ShadowApiService> shadowApiServiceProvider;

  private final Provider<ShadowRepository> shadowRepositoryProvider;

  public SaveShadow_Factory(Provider<ShadowApiService> shadowApiServiceProvider,
      Provider<ShadowRepository> shadowRepositoryProvider) {
    this.shadowApiServiceProvider = shadowApiServiceProvider;
    this.shadowRepositoryProvider = shadowRepositoryProvider;
  }

  @Override
  public SaveShadow get() {
    // Arguments are evaluated left to right, so the service is resolved first, and a throw from
    // the service provider stops the repository from being requested.
    return newInstance(shadowApiServiceProvider.get(), shadowRepositoryProvider.get());
  }

  public static SaveShadow_Factory create(Provider<ShadowApiService> shadowApiServiceProvider,
      Provider<ShadowRepository> shadowRepositoryProvider) {
    return new SaveShadow_Factory(shadowApiServiceProvider, shadowRepositoryProvider);
  }

  public static SaveShadow newInstance(ShadowApiService shadowApiService,
      ShadowRepository shadowRepository) {
    return new SaveShadow(shadowApiService, shadowRepository);
  }
}
