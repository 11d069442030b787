/*
 * Builds NewsContactViewModel instances for Dagger from two providers, one for UserAgent and one
 * for UserPreferencesRepository. get() draws one value from each provider and hands both to
 * newInstance(), which calls the constructor with the user agent first. create() only stores the
 * providers, so nothing is resolved until get() runs.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.contact;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.user_agent.UserAgent;

public final class NewsContactViewModel_Factory implements Factory<NewsContactViewModel> {
  private final Provider<UserAgent> userAgentUtilityProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public NewsContactViewModel_Factory(Provider<UserAgent> userAgentUtilityProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userAgentUtilityProvider = userAgentUtilityProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public NewsContactViewModel get() {
    // Both providers are queried on every call, the user agent before the preferences repository.
    return newInstance(userAgentUtilityProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static NewsContactViewModel_Factory create(
      Provider<UserAgent> userAgentUtilityProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new NewsContactViewModel_Factory(userAgentUtilityProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Gives a direct construction path for callers that already hold both dependencies; the argument
   * order matches the constructor's.
   */
  public static NewsContactViewModel newInstance(UserAgent userAgentUtility,
      UserPreferencesRepository userPreferencesRepository) {
    return new NewsContactViewModel(userAgentUtility, userPreferencesRepository);
  }
}
