/*
 * Builds GetExternalLinksUseCase objects for Dagger from a single ExternalLinkRepository
 * dependency held behind a provider. get resolves the repository at call time and passes it to
 * newInstance, which calls the constructor. A new use case is created on every call.
 */
package jp.co.bravoro.alligatorxx.modules.external_link.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetExternalLinksUseCase_Factory implements Factory<GetExternalLinksUseCase> {
  private final Provider<ExternalLinkRepository> externalLinkRepositoryProvider;

  public GetExternalLinksUseCase_Factory(
      Provider<ExternalLinkRepository> externalLinkRepositoryProvider) {
    this.externalLinkRepositoryProvider = externalLinkRepositoryProvider;
  }

  @Override
  public GetExternalLinksUseCase get() {
    // Sharing of the repository across use cases depends entirely on whether the injected provider
    // returns the same instance each time.
    return newInstance(externalLinkRepositoryProvider.get());
  }

  public static GetExternalLinksUseCase_Factory create(
      Provider<ExternalLinkRepository> externalLinkRepositoryProvider) {
    return new GetExternalLinksUseCase_Factory(externalLinkRepositoryProvider);
  }

  public static GetExternalLinksUseCase newInstance(
      ExternalLinkRepository externalLinkRepository) {
    return new GetExternalLinksUseCase(externalLinkRepository);
  }
}
