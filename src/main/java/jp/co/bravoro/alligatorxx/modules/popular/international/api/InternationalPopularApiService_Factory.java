/*
 * Builds InternationalPopularApiService objects for the dependency graph, each wrapping an
 * InternationalPopularApi taken from the stored provider when get() runs. create() stores the
 * provider without resolving it. newInstance builds a service directly from an api instance the
 * caller already holds, bypassing the provider.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternationalPopularApiService_Factory implements Factory<InternationalPopularApiService> {
  private final Provider<InternationalPopularApi> internationalPopularApiProvider;

  public InternationalPopularApiService_Factory(
      Provider<InternationalPopularApi> internationalPopularApiProvider) {
    this.internationalPopularApiProvider = internationalPopularApiProvider;
  }

  @Override
  public InternationalPopularApiService get() {
    return newInstance(internationalPopularApiProvider.get());
  }

  public static InternationalPopularApiService_Factory create(
      Provider<InternationalPopularApi> internationalPopularApiProvider) {
    return new InternationalPopularApiService_Factory(internationalPopularApiProvider);
  }

  public static InternationalPopularApiService newInstance(
      InternationalPopularApi internationalPopularApi) {
    return new InternationalPopularApiService(internationalPopularApi);
  }
}
