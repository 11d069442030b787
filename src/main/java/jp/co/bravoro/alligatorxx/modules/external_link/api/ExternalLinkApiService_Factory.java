/*
 * Builds ExternalLinkApiService objects for Dagger: each get call asks the stored provider for an
 * ExternalLinkApi and wraps it in a new service. The static create and newInstance methods let
 * callers build the factory or the service directly without going through get.
 */
package jp.co.bravoro.alligatorxx.modules.external_link.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ExternalLinkApiService_Factory implements Factory<ExternalLinkApiService> {
  private final Provider<ExternalLinkApi> externalLinkApiProvider;

  public ExternalLinkApiService_Factory(Provider<ExternalLinkApi> externalLinkApiProvider) {
    this.externalLinkApiProvider = externalLinkApiProvider;
  }

  @Override
  public ExternalLinkApiService get() {
    // The provider is consulted on every call, so any reuse of the ExternalLinkApi comes from that
    // provider, while the service itself is always freshly constructed.
    return newInstance(externalLinkApiProvider.get());
  }

  public static ExternalLinkApiService_Factory create(
      Provider<ExternalLinkApi> externalLinkApiProvider) {
    return new ExternalLinkApiService_Factory(externalLinkApiProvider);
  }

  public static ExternalLinkApiService newInstance(ExternalLinkApi externalLinkApi) {
    return new ExternalLinkApiService(externalLinkApi);
  }
}
