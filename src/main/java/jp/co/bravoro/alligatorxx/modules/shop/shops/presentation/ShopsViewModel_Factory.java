/*
 * Builds ShopsViewModel instances for dependency injection from five providers, which the
 * constructor or create stores unchanged. Each get call asks every provider for a value, in the
 * order of the ShopsViewModel constructor parameters, and passes them to newInstance, which calls
 * that constructor. Nothing is cached here. Whether two view models share a repository or use case
 * depends only on the providers supplied.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopRepository;
import jp.co.bravoro.alligatorxx.modules.shop.shops.domain.FetchShopCategoriesUseCase;
import jp.co.bravoro.alligatorxx.modules.shop.shops.domain.GetPickupShopsUseCase;
import jp.co.bravoro.alligatorxx.modules.shop.shops.domain.GetShopsPagerUseCase;

public final class ShopsViewModel_Factory implements Factory<ShopsViewModel> {
  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<GetShopsPagerUseCase> getShopsPagerProvider;

  private final Provider<FetchShopCategoriesUseCase> fetchShopCategoriesProvider;

  private final Provider<GetPickupShopsUseCase> getPickupShopsProvider;

  public ShopsViewModel_Factory(Provider<ShopRepository> shopRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<GetShopsPagerUseCase> getShopsPagerProvider,
      Provider<FetchShopCategoriesUseCase> fetchShopCategoriesProvider,
      Provider<GetPickupShopsUseCase> getPickupShopsProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.getShopsPagerProvider = getShopsPagerProvider;
    this.fetchShopCategoriesProvider = fetchShopCategoriesProvider;
    this.getPickupShopsProvider = getPickupShopsProvider;
  }

  @Override
  public ShopsViewModel get() {
    // Every call resolves all five providers again. If a provider creates new objects, each view
    // model gets its own copies.
    return newInstance(shopRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), getShopsPagerProvider.get(), fetchShopCategoriesProvider.get(), getPickupShopsProvider.get());
  }

  /**
   * Static equivalent of the constructor. No provider is checked for null, so a null provider only
   * fails with a NullPointerException once get dereferences it.
   */
  public static ShopsViewModel_Factory create(Provider<ShopRepository> shopRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<GetShopsPagerUseCase> getShopsPagerProvider,
      Provider<FetchShopCategoriesUseCase> fetchShopCategoriesProvider,
      Provider<GetPickupShopsUseCase> getPickupShopsProvider) {
    return new ShopsViewModel_Factory(shopRepositoryProvider, userPreferencesRepositoryProvider, getShopsPagerProvider, fetchShopCategoriesProvider, getPickupShopsProvider);
  }

  /**
   * Builds the view model from values already at hand, without going through providers. The
   * argument order must match the ShopsViewModel constructor.
   */
  public static ShopsViewModel newInstance(ShopRepository shopRepository,
      UserPreferencesRepository userPreferencesRepository, GetShopsPagerUseCase getShopsPager,
      FetchShopCategoriesUseCase fetchShopCategories, GetPickupShopsUseCase getPickupShops) {
    return new ShopsViewModel(shopRepository, userPreferencesRepository, getShopsPager, fetchShopCategories, getPickupShops);
  }
}
