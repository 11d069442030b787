/*
 * Assigns the shopModel field of a ShopImageViewerViewModel from a Provider, using Dagger's
 * MembersInjector contract. The value is taken from the Provider each time injectMembers runs.
 * injectShopModel sets the field directly for callers that already hold a ShopModel.
 */
package jp.co.bravoro.alligatorxx.modules.shops.image_viewer;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopModel;

public final class ShopImageViewerViewModel_MembersInjector implements MembersInjector<ShopImageViewerViewModel> {
  private final Provider<ShopModel> shopModelProvider;

  public ShopImageViewerViewModel_MembersInjector(Provider<ShopModel> shopModelProvider) {
    this.shopModelProvider = shopModelProvider;
  }

  public static MembersInjector<ShopImageViewerViewModel> create(
      Provider<ShopModel> shopModelProvider) {
    return new ShopImageViewerViewModel_MembersInjector(shopModelProvider);
  }

  @Override
  public void injectMembers(ShopImageViewerViewModel instance) {
    injectShopModel(instance, shopModelProvider.get());
  }

  public static void injectShopModel(ShopImageViewerViewModel instance, ShopModel shopModel) {
    instance.shopModel = shopModel;
  }
}
