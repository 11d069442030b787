/*
 * Fills the @Inject field shopSettingListModel of a ShopSettingItemViewModel. injectMembers asks
 * the Provider for a value on each call and hands it to the static setter, which writes the field
 * directly.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSettingItemViewModel_MembersInjector implements MembersInjector<ShopSettingItemViewModel> {
  private final Provider<ShopSettingListModel> shopSettingListModelProvider;

  public ShopSettingItemViewModel_MembersInjector(
      Provider<ShopSettingListModel> shopSettingListModelProvider) {
    this.shopSettingListModelProvider = shopSettingListModelProvider;
  }

  public static MembersInjector<ShopSettingItemViewModel> create(
      Provider<ShopSettingListModel> shopSettingListModelProvider) {
    return new ShopSettingItemViewModel_MembersInjector(shopSettingListModelProvider);
  }

  @Override
  public void injectMembers(ShopSettingItemViewModel instance) {
    injectShopSettingListModel(instance, shopSettingListModelProvider.get());
  }

  public static void injectShopSettingListModel(ShopSettingItemViewModel instance,
      ShopSettingListModel shopSettingListModel) {
    // The direct write works because the field is package-private and this class is in the same
    // package.
    instance.shopSettingListModel = shopSettingListModel;
  }
}
