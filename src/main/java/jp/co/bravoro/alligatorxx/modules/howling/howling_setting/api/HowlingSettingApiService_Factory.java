package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes HowlingSettingApiService objects for Dagger by wrapping a HowlingSettingApi taken from the
 * stored provider. get() asks the provider on each call and passes the result to newInstance, so
 * each get() yields a new service object.
 */
public final class HowlingSettingApiService_Factory implements Factory<HowlingSettingApiService> {
  private final Provider<HowlingSettingApi> apiProvider;

  public HowlingSettingApiService_Factory(Provider<HowlingSettingApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HowlingSettingApiService get() {
    return newInstance(apiProvider.get());
  }

  public static HowlingSettingApiService_Factory create(Provider<HowlingSettingApi> apiProvider) {
    return new HowlingSettingApiService_Factory(apiProvider);
  }

  public static HowlingSettingApiService newInstance(HowlingSettingApi api) {
    return new HowlingSettingApiService(api);
  }
}
