/*
 * Fills the shopListModel field of a ShopCategoryItemViewModel from a provider. create wraps a
 * provider in a new injector, injectMembers fetches one ShopListModel per call, and the static
 * injectShopListModel assigns it straight to the field, so that field must stay visible within
 * this package.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopCategoryItemViewModel_MembersInjector implements MembersInjector<ShopCategoryItemViewModel> {
  private final Provider<ShopListModel> shopListModelProvider;

  public ShopCategoryItemViewModel_MembersInjector(Provider<ShopListModel> shopListModelProvider) {
    this.shopListModelProvider = shopListModelProvider;
  }

  public static MembersInjector<ShopCategoryItemViewModel> create(
      Provider<ShopListModel> shopListModelProvider) {
    return new ShopCategoryItemViewModel_MembersInjector(shopListModelProvider);
  }

  @Override
  public void injectMembers(ShopCategoryItemViewModel instance) {
    // The model is fetched at injection time, not when this injector is built.
    injectShopListModel(instance, shopListModelProvider.get());
  }

  public static void injectShopListModel(ShopCategoryItemViewModel instance,
      ShopListModel shopListModel) {
    instance.shopListModel = shopListModel;
  }
}
