/*
 * Sets the ShopSettingModel field of a ShopSettingViewModel to whatever the stored Provider yields
 * on each injectMembers call. The static injectShopSettingModel performs the plain assignment and
 * needs no injector instance.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSettingViewModel_MembersInjector implements MembersInjector<ShopSettingViewModel> {
  private final Provider<ShopSettingModel> shopSettingModelProvider;

  public ShopSettingViewModel_MembersInjector(Provider<ShopSettingModel> shopSettingModelProvider) {
    this.shopSettingModelProvider = shopSettingModelProvider;
  }

  public static MembersInjector<ShopSettingViewModel> create(
      Provider<ShopSettingModel> shopSettingModelProvider) {
    return new ShopSettingViewModel_MembersInjector(shopSettingModelProvider);
  }

  @Override
  public void injectMembers(ShopSettingViewModel instance) {
    injectShopSettingModel(instance, shopSettingModelProvider.get());
  }

  public static void injectShopSettingModel(ShopSettingViewModel instance,
      ShopSettingModel shopSettingModel) {
    // Writes the package-private field directly, which only works because this class sits in the
    // same package as the view model.
    instance.shopSettingModel = shopSettingModel;
  }
}
