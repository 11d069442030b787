/*
 * Creates ShopApiService objects from a ShopApi provider: get() takes an api from the provider on
 * each call and passes it to newInstance, which calls the service constructor; create builds the
 * factory itself.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShopApiService_Factory implements Factory<ShopApiService> {
  private final Provider<ShopApi> apiProvider;

  public ShopApiService_Factory(Provider<ShopApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShopApiService get() {
    return newInstance(apiProvider.get());
  }

  public static ShopApiService_Factory create(Provider<ShopApi> apiProvider) {
    return new ShopApiService_Factory(apiProvider);
  }

  public static ShopApiService newInstance(ShopApi api) {
    return new ShopApiService(api);
  }
}
