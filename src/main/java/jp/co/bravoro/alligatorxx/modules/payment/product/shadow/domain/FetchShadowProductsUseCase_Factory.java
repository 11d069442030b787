/*
 * Supplies FetchShadowProductsUseCase objects that combine a ShadowApiService with a
 * ShadowRepository. get() resolves both providers and passes the pair to newInstance, which
 * constructs the use case; create() only wraps the providers and resolves nothing until get()
 * runs.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.api.ShadowApiService;
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowRepository;

public final class FetchShadowProductsUseCase_Factory implements Factory<FetchShadowProductsUseCase> {
  private final Provider<ShadowApiService> shadowApiServiceProvider;

  private final Provider<ShadowRepository> shadowRepositoryProvider;

  public FetchShadowProductsUseCase_Factory(
      Provider<ShadowApiService> shadowApiServiceProvider,
      Provider<ShadowRepository> shadowRepositoryProvider) {
    this.shadowApiServiceProvider = shadowApiServiceProvider;
    this.shadowRepositoryProvider = shadowRepositoryProvider;
  }

  @Override
  public FetchShadowProductsUseCase get() {
    // The service provider is resolved before the repository provider because Java evaluates
    // arguments left to right; this order matters only if the providers have side effects.
    return newInstance(shadowApiServiceProvider.get(), shadowRepositoryProvider.get());
  }

  public static FetchShadowProductsUseCase_Factory create(
      Provider<ShadowApiService> shadowApiServiceProvider,
      Provider<ShadowRepository> shadowRepositoryProvider) {
    return new FetchShadowProductsUseCase_Factory(shadowApiServiceProvider, shadowRepositoryProvider);
  }

  /**
   * The parameter order must match the use case constructor: service first, then repository.
   */
  public static FetchShadowProductsUseCase newInstance(ShadowApiService shadowApiService,
      ShadowRepository shadowRepository) {
    return new FetchShadowProductsUseCase(shadowApiService, shadowRepository);
  }
}
