/*
 * Builds ShopListCategoryContainerAdapter instances for Dagger, each given a ShopListModel fetched
 * from the provider at get time. Because it holds a provider, create makes a new factory on every
 * call instead of sharing one; newInstance lets a caller pass a model directly.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopListCategoryContainerAdapter_Factory implements Factory<ShopListCategoryContainerAdapter> {
  private final Provider<ShopListModel> shopModelProvider;

  public ShopListCategoryContainerAdapter_Factory(
      Provider<ShopListModel> shopModelProvider) {
    this.shopModelProvider = shopModelProvider;
  }

  @Override
  public ShopListCategoryContainerAdapter get() {
    // The model is requested on each get, so every adapter built takes whatever the provider
    // returns at that moment.
    return newInstance(shopModelProvider.get());
  }

  public static ShopListCategoryContainerAdapter_Factory create(
      Provider<ShopListModel> shopModelProvider) {
    return new ShopListCategoryContainerAdapter_Factory(shopModelProvider);
  }

  public static ShopListCategoryContainerAdapter newInstance(ShopListModel shopModel) {
    return new ShopListCategoryContainerAdapter(shopModel);
  }
}
