/*
 * Creates ShopReportApiService objects. Each get() takes one ShopReportApi from the stored
 * provider and passes it to the constructor. create only wraps a provider, while newInstance
 * builds directly from an API object.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopReportApiService_Factory implements Factory<ShopReportApiService> {
  private final Provider<ShopReportApi> apiProvider;

  public ShopReportApiService_Factory(Provider<ShopReportApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShopReportApiService get() {
    return newInstance(apiProvider.get());
  }

  public static ShopReportApiService_Factory create(Provider<ShopReportApi> apiProvider) {
    return new ShopReportApiService_Factory(apiProvider);
  }

  public static ShopReportApiService newInstance(ShopReportApi api) {
    return new ShopReportApiService(api);
  }
}
