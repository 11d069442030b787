/*
 * Creates FootprintFollowViewModel from four dependencies: the setting repository, the premium
 * repository, the follow repository and the follow API service. The factory holds one provider for
 * each of them. get() resolves all four and passes them to newInstance, which calls the
 * constructor in that fixed order. newInstance can also be called directly by code that already
 * has the four instances.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.footprint.follow.api.FootprintFollowApiService;
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollowRepository;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class FootprintFollowViewModel_Factory implements Factory<FootprintFollowViewModel> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<FootprintFollowRepository> repositoryProvider;

  private final Provider<FootprintFollowApiService> apiServiceProvider;

  /**
   * Only stores the providers; no dependency is requested until get() runs.
   */
  public FootprintFollowViewModel_Factory(Provider<SettingRepository> settingRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<FootprintFollowRepository> repositoryProvider,
      Provider<FootprintFollowApiService> apiServiceProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FootprintFollowViewModel get() {
    // Each call builds a fresh view model. The providers are queried left to right, so a failure
    // in any one of them stops construction before the constructor runs.
    return newInstance(settingRepositoryProvider.get(), premiumRepositoryProvider.get(), repositoryProvider.get(), apiServiceProvider.get());
  }

  public static FootprintFollowViewModel_Factory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<FootprintFollowRepository> repositoryProvider,
      Provider<FootprintFollowApiService> apiServiceProvider) {
    return new FootprintFollowViewModel_Factory(settingRepositoryProvider, premiumRepositoryProvider, repositoryProvider, apiServiceProvider);
  }

  /**
   * There is no null check here; the constructor receives the arguments exactly as given.
   */
  public static FootprintFollowViewModel newInstance(SettingRepository settingRepository,
      PremiumRepository premiumRepository, FootprintFollowRepository repository,
      FootprintFollowApiService apiService) {
    return new FootprintFollowViewModel(settingRepository, premiumRepository, repository, apiService);
  }
}
