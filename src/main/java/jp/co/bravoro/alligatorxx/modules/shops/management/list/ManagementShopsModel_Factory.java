/*
 * Builds ManagementShopsModel instances for Dagger from a shop API service provider and a shop
 * repository provider. The create method only stores the providers. Nothing is resolved until get
 * runs, which fetches one value from each and passes them to newInstance, the one place that calls
 * the model's constructor.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;

public final class ManagementShopsModel_Factory implements Factory<ManagementShopsModel> {
  private final Provider<ShopApiService> apiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ManagementShopsModel_Factory(Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public ManagementShopsModel get() {
    // Providers are read on each call, not at construction, so every call returns a new model
    // while scoping of its parts is left to the providers.
    return newInstance(apiServiceProvider.get(), shopRepositoryProvider.get());
  }

  public static ManagementShopsModel_Factory create(Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ManagementShopsModel_Factory(apiServiceProvider, shopRepositoryProvider);
  }

  public static ManagementShopsModel newInstance(ShopApiService apiService,
      ShopRepository shopRepository) {
    return new ManagementShopsModel(apiService, shopRepository);
  }
}
