/*
 * Builds HowlingViewModel instances from five dependencies: the setting, howling, howling filter
 * and HowlingSensitiveRepository repositories plus a LocationSettingModel. Each dependency is held
 * as a Provider and resolved only when get is called, so the factory can exist before any
 * repository does. The static create method wraps providers into a factory, while newInstance
 * takes already-resolved objects and calls the constructor directly, letting callers skip the
 * providers.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.howling.howling.data.HowlingRepository;
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.data.HowlingFilterRepository;
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitiveRepository;
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingModel;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class HowlingViewModel_Factory implements Factory<HowlingViewModel> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<HowlingRepository> howlingRepositoryProvider;

  private final Provider<LocationSettingModel> locationSettingModelProvider;

  private final Provider<HowlingFilterRepository> howlingFilterRepositoryProvider;

  private final Provider<HowlingSensitiveRepository> howlingSensitiveRepositoryProvider;

  public HowlingViewModel_Factory(Provider<SettingRepository> settingRepositoryProvider,
      Provider<HowlingRepository> howlingRepositoryProvider,
      Provider<LocationSettingModel> locationSettingModelProvider,
      Provider<HowlingFilterRepository> howlingFilterRepositoryProvider,
      Provider<HowlingSensitiveRepository> howlingSensitiveRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.howlingRepositoryProvider = howlingRepositoryProvider;
    this.locationSettingModelProvider = locationSettingModelProvider;
    this.howlingFilterRepositoryProvider = howlingFilterRepositoryProvider;
    this.howlingSensitiveRepositoryProvider = howlingSensitiveRepositoryProvider;
  }

  @Override
  public HowlingViewModel get() {
    // Every get call pulls each of the five providers once, in constructor-argument order, and
    // builds a new view model; nothing is cached here, so two calls yield two distinct
    // HowlingViewModel objects.
    return newInstance(settingRepositoryProvider.get(), howlingRepositoryProvider.get(), locationSettingModelProvider.get(), howlingFilterRepositoryProvider.get(), howlingSensitiveRepositoryProvider.get());
  }

  /**
   * Does the same as the public constructor; it takes the providers in the same order, which must
   * match the parameter order of newInstance and of the view model constructor.
   */
  public static HowlingViewModel_Factory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<HowlingRepository> howlingRepositoryProvider,
      Provider<LocationSettingModel> locationSettingModelProvider,
      Provider<HowlingFilterRepository> howlingFilterRepositoryProvider,
      Provider<HowlingSensitiveRepository> howlingSensitiveRepositoryProvider) {
    return new HowlingViewModel_Factory(settingRepositoryProvider, howlingRepositoryProvider, locationSettingModelProvider, howlingFilterRepositoryProvider, howlingSensitiveRepositoryProvider);
  }

  /**
   * Passes the arguments straight to the HowlingViewModel constructor without checking or changing
   * them.
   */
  public static HowlingViewModel newInstance(SettingRepository settingRepository,
      HowlingRepository howlingRepository, LocationSettingModel locationSettingModel,
      HowlingFilterRepository howlingFilterRepository,
      HowlingSensitiveRepository howlingSensitiveRepository) {
    return new HowlingViewModel(settingRepository, howlingRepository, locationSettingModel, howlingFilterRepository, howlingSensitiveRepository);
  }
}
