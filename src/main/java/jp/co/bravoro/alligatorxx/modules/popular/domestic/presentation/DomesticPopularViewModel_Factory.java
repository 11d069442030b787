/*
 * Builds DomesticPopularViewModel instances for the dependency graph from a domestic popular
 * repository and a setting repository. The factory holds only providers, and get() asks each one
 * for a value at call time, so every get() builds a new view model. newInstance lets callers that
 * already hold both repositories build one directly, without providers.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class DomesticPopularViewModel_Factory implements Factory<DomesticPopularViewModel> {
  private final Provider<DomesticPopularRepository> domesticPopularRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public DomesticPopularViewModel_Factory(
      Provider<DomesticPopularRepository> domesticPopularRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.domesticPopularRepositoryProvider = domesticPopularRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public DomesticPopularViewModel get() {
    // Providers are resolved in constructor-argument order: the popular repository first, then the
    // setting repository.
    return newInstance(domesticPopularRepositoryProvider.get(), settingRepositoryProvider.get());
  }

  public static DomesticPopularViewModel_Factory create(
      Provider<DomesticPopularRepository> domesticPopularRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new DomesticPopularViewModel_Factory(domesticPopularRepositoryProvider, settingRepositoryProvider);
  }

  public static DomesticPopularViewModel newInstance(
      DomesticPopularRepository domesticPopularRepository, SettingRepository settingRepository) {
    return new DomesticPopularViewModel(domesticPopularRepository, settingRepository);
  }
}
