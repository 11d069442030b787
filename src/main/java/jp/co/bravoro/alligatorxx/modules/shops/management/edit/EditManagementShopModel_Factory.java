/*
 * Builds EditManagementShopModel instances for Dagger from two providers, one for the shop API
 * service and one for the shop repository. The create method only wraps the providers and resolves
 * nothing. Resolution waits until get runs, which passes both values to newInstance, the single
 * place that calls the model's constructor.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;

public final class EditManagementShopModel_Factory implements Factory<EditManagementShopModel> {
  private final Provider<ShopApiService> apiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public EditManagementShopModel_Factory(Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public EditManagementShopModel get() {
    // Both providers are queried here rather than in the constructor, so the providers' own
    // scoping decides whether the service and repository are shared, while each call still yields
    // a new model.
    return newInstance(apiServiceProvider.get(), shopRepositoryProvider.get());
  }

  public static EditManagementShopModel_Factory create(
      Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new EditManagementShopModel_Factory(apiServiceProvider, shopRepositoryProvider);
  }

  public static EditManagementShopModel newInstance(ShopApiService apiService,
      ShopRepository shopRepository) {
    return new EditManagementShopModel(apiService, shopRepository);
  }
}
