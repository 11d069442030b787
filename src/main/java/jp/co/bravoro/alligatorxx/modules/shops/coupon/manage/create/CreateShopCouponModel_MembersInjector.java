/*
 * Fills the API service and repository fields of a CreateShopCouponModel. The constructor or
 * create keeps two providers. injectMembers calls each provider once, API service first, and
 * passes each result to its static setter, which writes the field directly.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public final class CreateShopCouponModel_MembersInjector implements MembersInjector<CreateShopCouponModel> {
  /**
   * This is typed as ShopApiService, unlike the IShopApi provider held by the list model and
   * mediator injectors, so the bindings must supply this type.
   */
  private final Provider<ShopApiService> shopApiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public CreateShopCouponModel_MembersInjector(Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.shopApiServiceProvider = shopApiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<CreateShopCouponModel> create(
      Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new CreateShopCouponModel_MembersInjector(shopApiServiceProvider, shopRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateShopCouponModel instance) {
    injectShopApiService(instance, shopApiServiceProvider.get());
    injectShopRepository(instance, shopRepositoryProvider.get());
  }

  public static void injectShopApiService(CreateShopCouponModel instance,
      ShopApiService shopApiService) {
    // With a null instance, NullPointerException is thrown only after the provider's get has
    // already run in injectMembers.
    instance.shopApiService = shopApiService;
  }

  public static void injectShopRepository(CreateShopCouponModel instance,
      ShopRepository shopRepository) {
    instance.shopRepository = shopRepository;
  }
}
