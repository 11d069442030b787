/*
 * Sets the ShopSettingListModel field of ShopSettingListViewModel from a provider. injectMembers
 * calls the provider's get on each injection. The static setter writes the package-private field
 * directly, which works only while both classes share a package.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSettingListViewModel_MembersInjector implements MembersInjector<ShopSettingListViewModel> {
  private final Provider<ShopSettingListModel> shopSettingListModelProvider;

  public ShopSettingListViewModel_MembersInjector(
      Provider<ShopSettingListModel> shopSettingListModelProvider) {
    this.shopSettingListModelProvider = shopSettingListModelProvider;
  }

  public static MembersInjector<ShopSettingListViewModel> create(
      Provider<ShopSettingListModel> shopSettingListModelProvider) {
    return new ShopSettingListViewModel_MembersInjector(shopSettingListModelProvider);
  }

  @Override
  public void injectMembers(ShopSettingListViewModel instance) {
    injectShopSettingListModel(instance, shopSettingListModelProvider.get());
  }

  public static void injectShopSettingListModel(ShopSettingListViewModel instance,
      ShopSettingListModel shopSettingListModel) {
    instance.shopSettingListModel = shopSettingListModel;
  }
}
