/*
 * Fills in a MainActivity's userPreferencesRepository and analytics fields from two providers.
 * injectMembers() resolves the preferences provider first and the analytics provider second,
 * writing each value straight into the activity's field. The static inject methods let a caller
 * set either field alone with a value it already holds.
 */
package jp.co.bravoro.alligatorxx.modules.main.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.analytics.Analytics;
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public MainActivity_MembersInjector(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new MainActivity_MembersInjector(userPreferencesRepositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectUserPreferencesRepository(MainActivity instance,
      UserPreferencesRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }

  public static void injectAnalytics(MainActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
