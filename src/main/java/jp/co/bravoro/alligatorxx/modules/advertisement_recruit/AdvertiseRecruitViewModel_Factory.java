/*
 * Builds AdvertiseRecruitViewModel instances for Dagger. get() resolves a
 * UserPreferencesRepository from its provider at call time and passes it to the constructor, so
 * each call returns a new ViewModel. create wraps a provider into a factory, while newInstance
 * builds from a repository already in hand.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement_recruit;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;

public final class AdvertiseRecruitViewModel_Factory implements Factory<AdvertiseRecruitViewModel> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public AdvertiseRecruitViewModel_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public AdvertiseRecruitViewModel get() {
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static AdvertiseRecruitViewModel_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new AdvertiseRecruitViewModel_Factory(userPreferencesRepositoryProvider);
  }

  public static AdvertiseRecruitViewModel newInstance(
      UserPreferencesRepository userPreferencesRepository) {
    return new AdvertiseRecruitViewModel(userPreferencesRepository);
  }
}
