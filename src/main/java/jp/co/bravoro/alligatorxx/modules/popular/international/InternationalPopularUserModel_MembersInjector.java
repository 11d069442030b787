/*
 * Fills the model's two injected fields from providers. injectMembers takes a value from each
 * provider and assigns the API service first, then the repository.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.popular.api.PopularUserApiService;

public final class InternationalPopularUserModel_MembersInjector implements MembersInjector<InternationalPopularUserModel> {
  /**
   * Providers are asked for a value on every injectMembers call, not once at construction.
   */
  private final Provider<PopularUserApiService> popularUserApiServiceProvider;

  private final Provider<InternationalPopularUserRepository> repositoryProvider;

  public InternationalPopularUserModel_MembersInjector(
      Provider<PopularUserApiService> popularUserApiServiceProvider,
      Provider<InternationalPopularUserRepository> repositoryProvider) {
    this.popularUserApiServiceProvider = popularUserApiServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Factory that wraps the two providers in a new injector.
   */
  public static MembersInjector<InternationalPopularUserModel> create(
      Provider<PopularUserApiService> popularUserApiServiceProvider,
      Provider<InternationalPopularUserRepository> repositoryProvider) {
    return new InternationalPopularUserModel_MembersInjector(popularUserApiServiceProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(InternationalPopularUserModel instance) {
    injectPopularUserApiService(instance, popularUserApiServiceProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Writes the field directly; this works because the field is package-private and this class is
   * in the same package.
   */
  public static void injectPopularUserApiService(InternationalPopularUserModel instance,
      PopularUserApiService popularUserApiService) {
    instance.popularUserApiService = popularUserApiService;
  }

  public static void injectRepository(InternationalPopularUserModel instance,
      InternationalPopularUserRepository repository) {
    instance.repository = repository;
  }
}
