/*
 * Builds a HowlingApiService for Dagger, constructing each one around a HowlingApi taken from the
 * provider when get is called.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowlingApiService_Factory implements Factory<HowlingApiService> {
  private final Provider<HowlingApi> apiProvider;

  public HowlingApiService_Factory(Provider<HowlingApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HowlingApiService get() {
    return newInstance(apiProvider.get());
  }

  public static HowlingApiService_Factory create(Provider<HowlingApi> apiProvider) {
    return new HowlingApiService_Factory(apiProvider);
  }

  /**
   * Because this method is static, a caller that already has a HowlingApi can build the service
   * without a provider, and get also goes through it.
   */
  public static HowlingApiService newInstance(HowlingApi api) {
    return new HowlingApiService(api);
  }
}
