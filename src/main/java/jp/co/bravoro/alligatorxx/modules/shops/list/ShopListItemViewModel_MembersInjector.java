/*
 * Sets the shopListModel field of a ShopListItemViewModel from a provider: injectMembers calls get
 * once per call and passes the result to the static injectShopListModel, which assigns the field
 * directly and can also be used alone.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopListItemViewModel_MembersInjector implements MembersInjector<ShopListItemViewModel> {
  private final Provider<ShopListModel> shopListModelProvider;

  public ShopListItemViewModel_MembersInjector(Provider<ShopListModel> shopListModelProvider) {
    this.shopListModelProvider = shopListModelProvider;
  }

  public static MembersInjector<ShopListItemViewModel> create(
      Provider<ShopListModel> shopListModelProvider) {
    return new ShopListItemViewModel_MembersInjector(shopListModelProvider);
  }

  @Override
  public void injectMembers(ShopListItemViewModel instance) {
    injectShopListModel(instance, shopListModelProvider.get());
  }

  public static void injectShopListModel(ShopListItemViewModel instance,
      ShopListModel shopListModel) {
    instance.shopListModel = shopListModel;
  }
}
