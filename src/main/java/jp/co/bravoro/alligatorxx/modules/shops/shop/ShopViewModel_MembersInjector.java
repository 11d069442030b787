/*
 * Sets ShopViewModel's shopModel field, either from a provider through injectMembers or from a
 * given value through the static injectShopModel.
 */
package jp.co.bravoro.alligatorxx.modules.shops.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopViewModel_MembersInjector implements MembersInjector<ShopViewModel> {
  private final Provider<ShopModel> shopModelProvider;

  public ShopViewModel_MembersInjector(Provider<ShopModel> shopModelProvider) {
    this.shopModelProvider = shopModelProvider;
  }

  public static MembersInjector<ShopViewModel> create(Provider<ShopModel> shopModelProvider) {
    return new ShopViewModel_MembersInjector(shopModelProvider);
  }

  @Override
  public void injectMembers(ShopViewModel instance) {
    // Asks the provider for a ShopModel on each injection, so sharing depends on the provider's
    // scope.
    injectShopModel(instance, shopModelProvider.get());
  }

  public static void injectShopModel(ShopViewModel instance, ShopModel shopModel) {
    instance.shopModel = shopModel;
  }
}
