/*
 * Fills the shopCouponListAdapter field of a ShopCouponListFragment. The provider is stored at
 * construction. injectMembers asks it for a value on each call and hands that value to the static
 * setter, which can also be called directly to set the field without a provider.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCouponListFragment_MembersInjector implements MembersInjector<ShopCouponListFragment> {
  private final Provider<ShopCouponListAdapter> shopCouponListAdapterProvider;

  public ShopCouponListFragment_MembersInjector(
      Provider<ShopCouponListAdapter> shopCouponListAdapterProvider) {
    this.shopCouponListAdapterProvider = shopCouponListAdapterProvider;
  }

  public static MembersInjector<ShopCouponListFragment> create(
      Provider<ShopCouponListAdapter> shopCouponListAdapterProvider) {
    return new ShopCouponListFragment_MembersInjector(shopCouponListAdapterProvider);
  }

  @Override
  public void injectMembers(ShopCouponListFragment instance) {
    // One provider lookup per call, so injecting the same fragment twice asks the provider twice.
    injectShopCouponListAdapter(instance, shopCouponListAdapterProvider.get());
  }

  public static void injectShopCouponListAdapter(ShopCouponListFragment instance,
      ShopCouponListAdapter shopCouponListAdapter) {
    instance.shopCouponListAdapter = shopCouponListAdapter;
  }
}
