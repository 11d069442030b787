/*
 * Fills the model's API service and repository fields from two providers. injectMembers gets one
 * value from each provider per call and assigns them in that order.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.popular.api.PopularUserApiService;

public final class DomesticPopularUserModel_MembersInjector implements MembersInjector<DomesticPopularUserModel> {
  private final Provider<PopularUserApiService> popularUserApiServiceProvider;

  private final Provider<DomesticPopularUserRepository> repositoryProvider;

  public DomesticPopularUserModel_MembersInjector(
      Provider<PopularUserApiService> popularUserApiServiceProvider,
      Provider<DomesticPopularUserRepository> repositoryProvider) {
    this.popularUserApiServiceProvider = popularUserApiServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DomesticPopularUserModel> create(
      Provider<PopularUserApiService> popularUserApiServiceProvider,
      Provider<DomesticPopularUserRepository> repositoryProvider) {
    return new DomesticPopularUserModel_MembersInjector(popularUserApiServiceProvider, repositoryProvider);
  }

  /**
   * Each call asks both providers again, so whether models share instances depends on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(DomesticPopularUserModel instance) {
    injectPopularUserApiService(instance, popularUserApiServiceProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * These static setters write the package-private fields directly, which is why those fields in
   * the model cannot be made private without breaking this class.
   */
  public static void injectPopularUserApiService(DomesticPopularUserModel instance,
      PopularUserApiService popularUserApiService) {
    instance.popularUserApiService = popularUserApiService;
  }

  public static void injectRepository(DomesticPopularUserModel instance,
      DomesticPopularUserRepository repository) {
    instance.repository = repository;
  }
}
