/*
 * Creates SetSettingEnableUseCase objects that depend on SettingApiService from the setting
 * module. On each get() it fetches that service from its provider and passes it to the use case
 * constructor.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.setting.api.SettingApiService;

public final class SetSettingEnableUseCase_Factory implements Factory<SetSettingEnableUseCase> {
  private final Provider<SettingApiService> settingApiServiceProvider;

  public SetSettingEnableUseCase_Factory(
      Provider<SettingApiService> settingApiServiceProvider) {
    this.settingApiServiceProvider = settingApiServiceProvider;
  }

  @Override
  public SetSettingEnableUseCase get() {
    return newInstance(settingApiServiceProvider.get());
  }

  public static SetSettingEnableUseCase_Factory create(
      Provider<SettingApiService> settingApiServiceProvider) {
    return new SetSettingEnableUseCase_Factory(settingApiServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold a SettingApiService.
   */
  public static SetSettingEnableUseCase newInstance(SettingApiService settingApiService) {
    return new SetSettingEnableUseCase(settingApiService);
  }
}
