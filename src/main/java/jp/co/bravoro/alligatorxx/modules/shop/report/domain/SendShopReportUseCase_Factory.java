/*
 * Builds SendShopReportUseCase instances whose only dependency is the report API service. get()
 * asks the provider for a service on each call. newInstance lets a caller that already holds a
 * service build the use case directly.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shop.report.api.ShopReportApiService;

public final class SendShopReportUseCase_Factory implements Factory<SendShopReportUseCase> {
  private final Provider<ShopReportApiService> apiServiceProvider;

  public SendShopReportUseCase_Factory(Provider<ShopReportApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SendShopReportUseCase get() {
    return newInstance(apiServiceProvider.get());
  }

  public static SendShopReportUseCase_Factory create(
      Provider<ShopReportApiService> apiServiceProvider) {
    return new SendShopReportUseCase_Factory(apiServiceProvider);
  }

  public static SendShopReportUseCase newInstance(ShopReportApiService apiService) {
    return new SendShopReportUseCase(apiService);
  }
}
