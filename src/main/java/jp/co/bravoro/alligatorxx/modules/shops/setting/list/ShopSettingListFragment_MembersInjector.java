/*
 * Sets the @Inject field shopSettingListAdapter of a ShopSettingListFragment. injectMembers pulls
 * an adapter from the Provider on each call and passes it to the static setter, which assigns the
 * package-private field.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSettingListFragment_MembersInjector implements MembersInjector<ShopSettingListFragment> {
  private final Provider<ShopSettingListAdapter> shopSettingListAdapterProvider;

  public ShopSettingListFragment_MembersInjector(
      Provider<ShopSettingListAdapter> shopSettingListAdapterProvider) {
    this.shopSettingListAdapterProvider = shopSettingListAdapterProvider;
  }

  public static MembersInjector<ShopSettingListFragment> create(
      Provider<ShopSettingListAdapter> shopSettingListAdapterProvider) {
    return new ShopSettingListFragment_MembersInjector(shopSettingListAdapterProvider);
  }

  @Override
  public void injectMembers(ShopSettingListFragment instance) {
    // Calling injectMembers again replaces the fragment's adapter with whatever the provider
    // returns next.
    injectShopSettingListAdapter(instance, shopSettingListAdapterProvider.get());
  }

  public static void injectShopSettingListAdapter(ShopSettingListFragment instance,
      ShopSettingListAdapter shopSettingListAdapter) {
    instance.shopSettingListAdapter = shopSettingListAdapter;
  }
}
