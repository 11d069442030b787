package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api.HowlingSettingApiService;

/**
 * Creates HowlingSettingViewModel objects for Dagger from a HowlingSettingApiService drawn from
 * the stored provider. get() resolves the service when it is called and hands it to newInstance,
 * which calls the constructor directly.
 */
public final class HowlingSettingViewModel_Factory implements Factory<HowlingSettingViewModel> {
  private final Provider<HowlingSettingApiService> howlingSettingApiServiceProvider;

  public HowlingSettingViewModel_Factory(
      Provider<HowlingSettingApiService> howlingSettingApiServiceProvider) {
    this.howlingSettingApiServiceProvider = howlingSettingApiServiceProvider;
  }

  @Override
  public HowlingSettingViewModel get() {
    return newInstance(howlingSettingApiServiceProvider.get());
  }

  public static HowlingSettingViewModel_Factory create(
      Provider<HowlingSettingApiService> howlingSettingApiServiceProvider) {
    return new HowlingSettingViewModel_Factory(howlingSettingApiServiceProvider);
  }

  /**
   * Being static, this lets a component build the view model from a service it already holds. If
   * the constructor's parameters change, this signature and the provider field must change too.
   */
  public static HowlingSettingViewModel newInstance(
      HowlingSettingApiService howlingSettingApiService) {
    return new HowlingSettingViewModel(howlingSettingApiService);
  }
}
