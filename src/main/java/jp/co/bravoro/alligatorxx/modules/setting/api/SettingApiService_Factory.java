/*
 * Creates SettingApiService by reading a SettingApi from the single stored provider on each get()
 * call and passing it to the service constructor. create() and newInstance() expose the same step
 * with a provider or with a ready SettingApi.
 */
package jp.co.bravoro.alligatorxx.modules.setting.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingApiService_Factory implements Factory<SettingApiService> {
  private final Provider<SettingApi> settingApiProvider;

  public SettingApiService_Factory(Provider<SettingApi> settingApiProvider) {
    this.settingApiProvider = settingApiProvider;
  }

  @Override
  public SettingApiService get() {
    // Each call constructs a new SettingApiService, even when the provider returns the same
    // SettingApi.
    return newInstance(settingApiProvider.get());
  }

  public static SettingApiService_Factory create(Provider<SettingApi> settingApiProvider) {
    return new SettingApiService_Factory(settingApiProvider);
  }

  public static SettingApiService newInstance(SettingApi settingApi) {
    return new SettingApiService(settingApi);
  }
}
