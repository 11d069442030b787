/*
 * Builds SettingViewModel instances from four dependencies: an API service, a premium repository,
 * a setting repository and an advertisement banner repository. The factory holds one Provider per
 * dependency and resolves all four on every get(). It then hands them to newInstance, which calls
 * the constructor in that fixed order. create() only wraps the providers, so nothing is resolved
 * before get().
 */
package jp.co.bravoro.alligatorxx.modules.setting.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.advertisement.data.AdvertisementBannerRepository;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.setting.api.SettingApiService;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<SettingApiService> settingApiServiceProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<AdvertisementBannerRepository> advertisementRepositoryProvider;

  public SettingViewModel_Factory(Provider<SettingApiService> settingApiServiceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<AdvertisementBannerRepository> advertisementRepositoryProvider) {
    this.settingApiServiceProvider = settingApiServiceProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.advertisementRepositoryProvider = advertisementRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // Every provider is asked again on each call, so whether the dependencies are shared or new
    // depends on how each provider is scoped, not on this factory.
    return newInstance(settingApiServiceProvider.get(), premiumRepositoryProvider.get(), settingRepositoryProvider.get(), advertisementRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<SettingApiService> settingApiServiceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<AdvertisementBannerRepository> advertisementRepositoryProvider) {
    return new SettingViewModel_Factory(settingApiServiceProvider, premiumRepositoryProvider, settingRepositoryProvider, advertisementRepositoryProvider);
  }

  /**
   * Usable directly when the dependencies are already at hand. The argument order must match the
   * SettingViewModel constructor, which takes the service first and the advertisement repository
   * last.
   */
  public static SettingViewModel newInstance(SettingApiService settingApiService,
      PremiumRepository premiumRepository, SettingRepository settingRepository,
      AdvertisementBannerRepository advertisementRepository) {
    return new SettingViewModel(settingApiService, premiumRepository, settingRepository, advertisementRepository);
  }
}
