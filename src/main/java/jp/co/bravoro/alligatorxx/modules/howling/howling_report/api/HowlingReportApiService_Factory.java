/*
 * Builds HowlingReportApiService objects around a HowlingReportApi taken from a provider; create
 * wraps the provider, and newInstance builds the service from an api that is already resolved.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowlingReportApiService_Factory implements Factory<HowlingReportApiService> {
  private final Provider<HowlingReportApi> apiProvider;

  public HowlingReportApiService_Factory(Provider<HowlingReportApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HowlingReportApiService get() {
    // The api is fetched from the provider at each get, and a new service is created every time.
    return newInstance(apiProvider.get());
  }

  public static HowlingReportApiService_Factory create(Provider<HowlingReportApi> apiProvider) {
    return new HowlingReportApiService_Factory(apiProvider);
  }

  public static HowlingReportApiService newInstance(HowlingReportApi api) {
    return new HowlingReportApiService(api);
  }
}
