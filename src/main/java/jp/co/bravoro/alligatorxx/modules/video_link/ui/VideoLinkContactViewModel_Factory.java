/*
 * Builds VideoLinkContactViewModel for Dagger. get() asks both providers for their current
 * UserAgent and UserPreferencesRepository and passes them to newInstance, which calls the
 * constructor, so each get() returns a separate view model. Whether the dependencies themselves
 * are shared depends on how their providers are bound. create only wraps the providers, and
 * newInstance serves callers that already hold both dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.user_agent.UserAgent;

public final class VideoLinkContactViewModel_Factory implements Factory<VideoLinkContactViewModel> {
  private final Provider<UserAgent> userAgentUtilityProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public VideoLinkContactViewModel_Factory(Provider<UserAgent> userAgentUtilityProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userAgentUtilityProvider = userAgentUtilityProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public VideoLinkContactViewModel get() {
    // Providers are asked in constructor-argument order, user agent first.
    return newInstance(userAgentUtilityProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static VideoLinkContactViewModel_Factory create(Provider<UserAgent> userAgentUtilityProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new VideoLinkContactViewModel_Factory(userAgentUtilityProvider, userPreferencesRepositoryProvider);
  }

  public static VideoLinkContactViewModel newInstance(UserAgent userAgentUtility, UserPreferencesRepository userPreferencesRepository) {
    return new VideoLinkContactViewModel(userAgentUtility, userPreferencesRepository);
  }
}
