/*
 * Sets the shopListModel field of a ShopListViewModel: injectMembers takes one value from the
 * provider per call and passes it to the static injectShopListModel, which assigns the field
 * directly and can also be used on its own.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopListViewModel_MembersInjector implements MembersInjector<ShopListViewModel> {
  private final Provider<ShopListModel> shopListModelProvider;

  public ShopListViewModel_MembersInjector(Provider<ShopListModel> shopListModelProvider) {
    this.shopListModelProvider = shopListModelProvider;
  }

  public static MembersInjector<ShopListViewModel> create(
      Provider<ShopListModel> shopListModelProvider) {
    return new ShopListViewModel_MembersInjector(shopListModelProvider);
  }

  @Override
  public void injectMembers(ShopListViewModel instance) {
    injectShopListModel(instance, shopListModelProvider.get());
  }

  public static void injectShopListModel(ShopListViewModel instance, ShopListModel shopListModel) {
    instance.shopListModel = shopListModel;
  }
}
