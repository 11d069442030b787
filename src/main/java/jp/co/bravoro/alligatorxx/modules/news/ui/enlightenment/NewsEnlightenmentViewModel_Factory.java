/*
 * Builds NewsEnlightenmentViewModel instances for Dagger by pulling a UserAgent, a WebView and a
 * UserPreferencesRepository from three providers and passing them to the constructor. create()
 * wraps the providers, get() resolves them on each call, and newInstance() does the construction,
 * so callers that already hold the three objects can skip the providers.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.enlightenment;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.user_agent.UserAgent;
import jp.co.bravoro.alligatorxx.modules.webview.WebView;

public final class NewsEnlightenmentViewModel_Factory implements Factory<NewsEnlightenmentViewModel> {
  private final Provider<UserAgent> userAgentUtilityProvider;

  private final Provider<WebView> webViewUtilityProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public NewsEnlightenmentViewModel_Factory(Provider<UserAgent> userAgentUtilityProvider,
      Provider<WebView> webViewUtilityProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userAgentUtilityProvider = userAgentUtilityProvider;
    this.webViewUtilityProvider = webViewUtilityProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public NewsEnlightenmentViewModel get() {
    // Each get() asks every provider again, so whether the three dependencies are shared between
    // view models depends on how their bindings are scoped.
    return newInstance(userAgentUtilityProvider.get(), webViewUtilityProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static NewsEnlightenmentViewModel_Factory create(
      Provider<UserAgent> userAgentUtilityProvider,
      Provider<WebView> webViewUtilityProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new NewsEnlightenmentViewModel_Factory(userAgentUtilityProvider, webViewUtilityProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Arguments reach the constructor in the same order as the provider fields.
   */
  public static NewsEnlightenmentViewModel newInstance(UserAgent userAgentUtility,
      WebView webViewUtility, UserPreferencesRepository userPreferencesRepository) {
    return new NewsEnlightenmentViewModel(userAgentUtility, webViewUtility, userPreferencesRepository);
  }
}
