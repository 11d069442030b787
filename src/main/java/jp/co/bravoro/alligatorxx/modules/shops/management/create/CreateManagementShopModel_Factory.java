/*
 * Dagger factory that builds a CreateManagementShopModel from a ShopApiService and a
 * ShopRepository, each taken from its Provider only when get runs. create wraps the providers into
 * a factory, and newInstance skips the providers and calls the constructor with objects the caller
 * already holds.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateManagementShopModel_Factory implements Factory<CreateManagementShopModel> {
  private final Provider<ShopApiService> apiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public CreateManagementShopModel_Factory(Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public CreateManagementShopModel get() {
    // Both providers are resolved again on each call, so every get returns a new model. Their
    // scopes decide whether the service and repository instances are reused.
    return newInstance(apiServiceProvider.get(), shopRepositoryProvider.get());
  }

  public static CreateManagementShopModel_Factory create(
      Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new CreateManagementShopModel_Factory(apiServiceProvider, shopRepositoryProvider);
  }

  public static CreateManagementShopModel newInstance(ShopApiService apiService,
      ShopRepository shopRepository) {
    // Argument order matches the constructor: the API service first, then the repository.
    return new CreateManagementShopModel(apiService, shopRepository);
  }
}
