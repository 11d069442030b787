/*
 * Fills the shopListModel field of a PickupShopListItemViewModel. injectMembers asks its provider
 * for a ShopListModel on every call and hands it to the static injectShopListModel, which writes
 * the package-visible field directly; that direct write is why the field is not private and lives
 * in the same package.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PickupShopListItemViewModel_MembersInjector implements MembersInjector<PickupShopListItemViewModel> {
  private final Provider<ShopListModel> shopListModelProvider;

  public PickupShopListItemViewModel_MembersInjector(Provider<ShopListModel> shopListModelProvider) {
    this.shopListModelProvider = shopListModelProvider;
  }

  public static MembersInjector<PickupShopListItemViewModel> create(
      Provider<ShopListModel> shopListModelProvider) {
    return new PickupShopListItemViewModel_MembersInjector(shopListModelProvider);
  }

  @Override
  public void injectMembers(PickupShopListItemViewModel instance) {
    // A new get call is made per injected instance, so whether instances share one model depends
    // on the provider's binding.
    injectShopListModel(instance, shopListModelProvider.get());
  }

  public static void injectShopListModel(PickupShopListItemViewModel instance,
      ShopListModel shopListModel) {
    instance.shopListModel = shopListModel;
  }
}
