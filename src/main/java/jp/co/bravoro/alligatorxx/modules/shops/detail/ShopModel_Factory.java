/*
 * Dagger factory that builds a ShopModel from a ShopApiService and a ShopRepository, taking each
 * from its Provider only when get is called. create wraps the two providers in a factory, and
 * newInstance calls the constructor directly when the objects are already at hand.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail;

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
public final class ShopModel_Factory implements Factory<ShopModel> {
  private final Provider<ShopApiService> apiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ShopModel_Factory(Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public ShopModel get() {
    // Both providers are asked again on every call, so each get builds a new ShopModel. Whether
    // the service and repository inside are shared depends on the providers' scopes.
    return newInstance(apiServiceProvider.get(), shopRepositoryProvider.get());
  }

  public static ShopModel_Factory create(Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ShopModel_Factory(apiServiceProvider, shopRepositoryProvider);
  }

  public static ShopModel newInstance(ShopApiService apiService, ShopRepository shopRepository) {
    return new ShopModel(apiService, shopRepository);
  }
}
