/*
 * Fills four fields of a ShopRemoteMediator from providers: the api service, the repository, a
 * DeprecatedAdvertisementModel and a ShopListModel. injectMembers draws one value from each
 * provider in that order and passes it to the matching static setter, which assigns the field
 * directly. Each setter is public and static, so a caller can set a single field without building
 * this injector.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementModel;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public final class ShopRemoteMediator_MembersInjector implements MembersInjector<ShopRemoteMediator> {
  private final Provider<ShopApiService> shopApiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<DeprecatedAdvertisementModel> advertisementModelProvider;

  private final Provider<ShopListModel> shopListModelProvider;

  /**
   * The four providers are stored as given and only read when injectMembers runs, so building the
   * injector creates no dependency yet.
   */
  public ShopRemoteMediator_MembersInjector(Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<DeprecatedAdvertisementModel> advertisementModelProvider,
      Provider<ShopListModel> shopListModelProvider) {
    this.shopApiServiceProvider = shopApiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.advertisementModelProvider = advertisementModelProvider;
    this.shopListModelProvider = shopListModelProvider;
  }

  public static MembersInjector<ShopRemoteMediator> create(
      Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<DeprecatedAdvertisementModel> advertisementModelProvider,
      Provider<ShopListModel> shopListModelProvider) {
    return new ShopRemoteMediator_MembersInjector(shopApiServiceProvider, shopRepositoryProvider, advertisementModelProvider, shopListModelProvider);
  }

  @Override
  public void injectMembers(ShopRemoteMediator instance) {
    injectShopApiService(instance, shopApiServiceProvider.get());
    injectShopRepository(instance, shopRepositoryProvider.get());
    injectAdvertisementModel(instance, advertisementModelProvider.get());
    // The mediator receives a ShopListModel here too; whether it is the same object the view
    // models hold depends on how this provider was built, not on this class.
    injectShopListModel(instance, shopListModelProvider.get());
  }

  public static void injectShopApiService(ShopRemoteMediator instance,
      ShopApiService shopApiService) {
    instance.shopApiService = shopApiService;
  }

  public static void injectShopRepository(ShopRemoteMediator instance,
      ShopRepository shopRepository) {
    instance.shopRepository = shopRepository;
  }

  public static void injectAdvertisementModel(ShopRemoteMediator instance,
      DeprecatedAdvertisementModel advertisementModel) {
    instance.advertisementModel = advertisementModel;
  }

  public static void injectShopListModel(ShopRemoteMediator instance,
      ShopListModel shopListModel) {
    instance.shopListModel = shopListModel;
  }
}
