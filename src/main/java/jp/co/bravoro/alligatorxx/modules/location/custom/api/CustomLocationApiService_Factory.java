/*
 * Dagger factory for CustomLocationApiService. It holds a CustomLocationApi provider and, on each
 * get(), wraps the value obtained from it in a new service through newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomLocationApiService_Factory implements Factory<CustomLocationApiService> {
  private final Provider<CustomLocationApi> customLocationApiProvider;

  public CustomLocationApiService_Factory(Provider<CustomLocationApi> customLocationApiProvider) {
    this.customLocationApiProvider = customLocationApiProvider;
  }

  @Override
  public CustomLocationApiService get() {
    // A new service is built on every call. Whether services share one CustomLocationApi depends
    // on that provider's scoping.
    return newInstance(customLocationApiProvider.get());
  }

  public static CustomLocationApiService_Factory create(
      Provider<CustomLocationApi> customLocationApiProvider) {
    return new CustomLocationApiService_Factory(customLocationApiProvider);
  }

  public static CustomLocationApiService newInstance(CustomLocationApi customLocationApi) {
    return new CustomLocationApiService(customLocationApi);
  }
}
