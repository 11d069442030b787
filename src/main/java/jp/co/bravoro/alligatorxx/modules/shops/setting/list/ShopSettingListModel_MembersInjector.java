/*
 * Sets the two @Inject fields of ShopSettingListModel from a pair of providers. create wraps the
 * providers, and injectMembers calls get on each one at injection time and hands the result to the
 * static setters. These setters assign the package-private fields directly, so they only work
 * while this class shares a package with the model.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public final class ShopSettingListModel_MembersInjector implements MembersInjector<ShopSettingListModel> {
  private final Provider<ShopApiService> shopApiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ShopSettingListModel_MembersInjector(Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.shopApiServiceProvider = shopApiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<ShopSettingListModel> create(
      Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ShopSettingListModel_MembersInjector(shopApiServiceProvider, shopRepositoryProvider);
  }

  @Override
  public void injectMembers(ShopSettingListModel instance) {
    // Each injection asks both providers again, so whether objects are shared depends on how the
    // component binds them.
    injectShopApiService(instance, shopApiServiceProvider.get());
    injectShopRepository(instance, shopRepositoryProvider.get());
  }

  public static void injectShopApiService(ShopSettingListModel instance,
      ShopApiService shopApiService) {
    instance.shopApiService = shopApiService;
  }

  public static void injectShopRepository(ShopSettingListModel instance,
      ShopRepository shopRepository) {
    instance.shopRepository = shopRepository;
  }
}
