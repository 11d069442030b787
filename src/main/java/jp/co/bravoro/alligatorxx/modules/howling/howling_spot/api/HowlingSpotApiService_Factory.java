package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces HowlingSpotApiService objects for Dagger, each wrapping a HowlingSpotApi fetched from
 * the stored provider when get() runs. get(), through newInstance, constructs a new service on
 * each call, while create() only builds the factory itself.
 */
public final class HowlingSpotApiService_Factory implements Factory<HowlingSpotApiService> {
  private final Provider<HowlingSpotApi> apiProvider;

  public HowlingSpotApiService_Factory(Provider<HowlingSpotApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HowlingSpotApiService get() {
    return newInstance(apiProvider.get());
  }

  public static HowlingSpotApiService_Factory create(Provider<HowlingSpotApi> apiProvider) {
    return new HowlingSpotApiService_Factory(apiProvider);
  }

  public static HowlingSpotApiService newInstance(HowlingSpotApi api) {
    return new HowlingSpotApiService(api);
  }
}
