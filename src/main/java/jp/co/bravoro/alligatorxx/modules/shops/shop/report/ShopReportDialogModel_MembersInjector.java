/*
 * Fills the two injected fields of a ShopReportDialogModel from providers. injectMembers takes one
 * ShopApiService and one ShopRepository from its providers on each call. It assigns them straight
 * to the model's package-visible fields, which is why those fields are not private and why this
 * class lives in the same package.
 */
package jp.co.bravoro.alligatorxx.modules.shops.shop.report;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public final class ShopReportDialogModel_MembersInjector implements MembersInjector<ShopReportDialogModel> {
  private final Provider<ShopApiService> shopApiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ShopReportDialogModel_MembersInjector(Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.shopApiServiceProvider = shopApiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<ShopReportDialogModel> create(
      Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ShopReportDialogModel_MembersInjector(shopApiServiceProvider, shopRepositoryProvider);
  }

  @Override
  public void injectMembers(ShopReportDialogModel instance) {
    // Each provider's get() is called once per injection. Whether instances are shared across
    // models depends on how those providers behave.
    injectShopApiService(instance, shopApiServiceProvider.get());
    injectShopRepository(instance, shopRepositoryProvider.get());
  }

  /**
   * Static setters let a single field be assigned without building an injector.
   */
  public static void injectShopApiService(ShopReportDialogModel instance,
      ShopApiService shopApiService) {
    instance.shopApiService = shopApiService;
  }

  public static void injectShopRepository(ShopReportDialogModel instance,
      ShopRepository shopRepository) {
    instance.shopRepository = shopRepository;
  }
}
