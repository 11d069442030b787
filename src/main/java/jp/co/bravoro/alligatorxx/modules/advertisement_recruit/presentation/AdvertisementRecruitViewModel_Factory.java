/*
 * Builds AdvertisementRecruitViewModel objects around a UserPreferencesRepository. The factory
 * stores a Provider for the repository, and every get call fetches one from it and forwards it to
 * newInstance, which invokes the view model constructor; nothing is cached, so each call returns a
 * new view model.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement_recruit.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;

public final class AdvertisementRecruitViewModel_Factory implements Factory<AdvertisementRecruitViewModel> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public AdvertisementRecruitViewModel_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public AdvertisementRecruitViewModel get() {
    // Resolving the repository here defers any work the Provider does until a view model is
    // actually requested.
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static AdvertisementRecruitViewModel_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new AdvertisementRecruitViewModel_Factory(userPreferencesRepositoryProvider);
  }

  public static AdvertisementRecruitViewModel newInstance(
      UserPreferencesRepository userPreferencesRepository) {
    return new AdvertisementRecruitViewModel(userPreferencesRepository);
  }
}
