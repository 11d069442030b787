/*
 * Builds FetchExternalLinksUseCase objects for Dagger from two dependencies, an
 * ExternalLinkApiService and an ExternalLinkRepository, each held behind its own provider. get
 * resolves both providers at call time and passes them to newInstance, which calls the use case
 * constructor in the order service, then repository. create and newInstance let callers build the
 * factory or the use case directly without going through get.
 */
package jp.co.bravoro.alligatorxx.modules.external_link.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.external_link.api.ExternalLinkApiService;
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FetchExternalLinksUseCase_Factory implements Factory<FetchExternalLinksUseCase> {
  // Both providers are held rather than resolved at construction, so their targets are created
  // only when a use case is requested.
  private final Provider<ExternalLinkApiService> externalLinkApiServiceProvider;

  private final Provider<ExternalLinkRepository> externalLinkRepositoryProvider;

  public FetchExternalLinksUseCase_Factory(
      Provider<ExternalLinkApiService> externalLinkApiServiceProvider,
      Provider<ExternalLinkRepository> externalLinkRepositoryProvider) {
    this.externalLinkApiServiceProvider = externalLinkApiServiceProvider;
    this.externalLinkRepositoryProvider = externalLinkRepositoryProvider;
  }

  @Override
  public FetchExternalLinksUseCase get() {
    // The service provider is resolved before the repository provider, which matters only if
    // either provider has side effects when creating its object.
    return newInstance(externalLinkApiServiceProvider.get(), externalLinkRepositoryProvider.get());
  }

  public static FetchExternalLinksUseCase_Factory create(
      Provider<ExternalLinkApiService> externalLinkApiServiceProvider,
      Provider<ExternalLinkRepository> externalLinkRepositoryProvider) {
    return new FetchExternalLinksUseCase_Factory(externalLinkApiServiceProvider, externalLinkRepositoryProvider);
  }

  public static FetchExternalLinksUseCase newInstance(ExternalLinkApiService externalLinkApiService,
      ExternalLinkRepository externalLinkRepository) {
    // Argument order mirrors the use case constructor, so reordering these parameters would break
    // every caller of newInstance.
    return new FetchExternalLinksUseCase(externalLinkApiService, externalLinkRepository);
  }
}
