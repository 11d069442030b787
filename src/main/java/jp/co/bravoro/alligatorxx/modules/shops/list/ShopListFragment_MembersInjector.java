/*
 * Fills the four adapter fields of a ShopListFragment from providers. The constructor or create
 * stores one provider per adapter. injectMembers then asks each provider for a value and hands it
 * to the matching static inject method, which writes the field directly. The static methods can
 * also be called on their own to set one field without a provider.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopListFragment_MembersInjector implements MembersInjector<ShopListFragment> {
  private final Provider<ShopListNoticeAdapter> shopListNoticeAdapterProvider;

  private final Provider<ShopListCategoryContainerAdapter> shopListCategoryContainerAdapterProvider;

  private final Provider<PickupShopListAdapter> pickupShopListAdapterProvider;

  private final Provider<ShopListAdapter> shopListAdapterProvider;

  public ShopListFragment_MembersInjector(
      Provider<ShopListNoticeAdapter> shopListNoticeAdapterProvider,
      Provider<ShopListCategoryContainerAdapter> shopListCategoryContainerAdapterProvider,
      Provider<PickupShopListAdapter> pickupShopListAdapterProvider,
      Provider<ShopListAdapter> shopListAdapterProvider) {
    this.shopListNoticeAdapterProvider = shopListNoticeAdapterProvider;
    this.shopListCategoryContainerAdapterProvider = shopListCategoryContainerAdapterProvider;
    this.pickupShopListAdapterProvider = pickupShopListAdapterProvider;
    this.shopListAdapterProvider = shopListAdapterProvider;
  }

  public static MembersInjector<ShopListFragment> create(
      Provider<ShopListNoticeAdapter> shopListNoticeAdapterProvider,
      Provider<ShopListCategoryContainerAdapter> shopListCategoryContainerAdapterProvider,
      Provider<PickupShopListAdapter> pickupShopListAdapterProvider,
      Provider<ShopListAdapter> shopListAdapterProvider) {
    return new ShopListFragment_MembersInjector(shopListNoticeAdapterProvider, shopListCategoryContainerAdapterProvider, pickupShopListAdapterProvider, shopListAdapterProvider);
  }

  @Override
  public void injectMembers(ShopListFragment instance) {
    // Each get runs at injection time, so whether a fragment gets a fresh adapter or a shared one
    // depends on how each provider was built. The fields are set in this order: notice, category
    // container, pickup, shop list.
    injectShopListNoticeAdapter(instance, shopListNoticeAdapterProvider.get());
    injectShopListCategoryContainerAdapter(instance, shopListCategoryContainerAdapterProvider.get());
    injectPickupShopListAdapter(instance, pickupShopListAdapterProvider.get());
    injectShopListAdapter(instance, shopListAdapterProvider.get());
  }

  /**
   * These setters assign the fragment's fields directly, which compiles only while those fields
   * are not private and both classes stay in this package.
   */
  public static void injectShopListNoticeAdapter(ShopListFragment instance,
      ShopListNoticeAdapter shopListNoticeAdapter) {
    instance.shopListNoticeAdapter = shopListNoticeAdapter;
  }

  public static void injectShopListCategoryContainerAdapter(ShopListFragment instance,
      ShopListCategoryContainerAdapter shopListCategoryContainerAdapter) {
    instance.shopListCategoryContainerAdapter = shopListCategoryContainerAdapter;
  }

  public static void injectPickupShopListAdapter(ShopListFragment instance,
      PickupShopListAdapter pickupShopListAdapter) {
    instance.pickupShopListAdapter = pickupShopListAdapter;
  }

  public static void injectShopListAdapter(ShopListFragment instance,
      ShopListAdapter shopListAdapter) {
    instance.shopListAdapter = shopListAdapter;
  }
}
