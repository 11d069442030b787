/*
 * Builds InformationApiService instances for Dagger around an InformationApi taken from the stored
 * provider. get resolves the provider each time and delegates to newInstance, which calls the
 * service constructor. create wraps a provider without resolving it.
 */
package jp.co.bravoro.alligatorxx.modules.information.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationApiService_Factory implements Factory<InformationApiService> {
  private final Provider<InformationApi> informationApiProvider;

  public InformationApiService_Factory(Provider<InformationApi> informationApiProvider) {
    this.informationApiProvider = informationApiProvider;
  }

  @Override
  public InformationApiService get() {
    return newInstance(informationApiProvider.get());
  }

  public static InformationApiService_Factory create(
      Provider<InformationApi> informationApiProvider) {
    return new InformationApiService_Factory(informationApiProvider);
  }

  public static InformationApiService newInstance(InformationApi informationApi) {
    return new InformationApiService(informationApi);
  }
}
