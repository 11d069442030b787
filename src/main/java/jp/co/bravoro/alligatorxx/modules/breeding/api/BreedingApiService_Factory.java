/*
 * Creates a BreedingApiService around a BreedingApi taken from the injected provider; get asks the
 * provider on each call and returns a new service, while newInstance builds one from an API
 * already in hand.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BreedingApiService_Factory implements Factory<BreedingApiService> {
  private final Provider<BreedingApi> apiProvider;

  public BreedingApiService_Factory(Provider<BreedingApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BreedingApiService get() {
    return newInstance(apiProvider.get());
  }

  public static BreedingApiService_Factory create(Provider<BreedingApi> apiProvider) {
    return new BreedingApiService_Factory(apiProvider);
  }

  public static BreedingApiService newInstance(BreedingApi api) {
    return new BreedingApiService(api);
  }
}
