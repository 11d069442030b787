/*
 * Fills the shopCouponListModel field of a ShopCouponListViewModel. injectMembers asks the stored
 * provider for a value on each call and passes it to the static setter, which writes the field
 * directly.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCouponListViewModel_MembersInjector implements MembersInjector<ShopCouponListViewModel> {
  private final Provider<ShopCouponListModel> shopCouponListModelProvider;

  public ShopCouponListViewModel_MembersInjector(
      Provider<ShopCouponListModel> shopCouponListModelProvider) {
    this.shopCouponListModelProvider = shopCouponListModelProvider;
  }

  public static MembersInjector<ShopCouponListViewModel> create(
      Provider<ShopCouponListModel> shopCouponListModelProvider) {
    return new ShopCouponListViewModel_MembersInjector(shopCouponListModelProvider);
  }

  @Override
  public void injectMembers(ShopCouponListViewModel instance) {
    // If this view model is injected again, the field is replaced with whatever the provider
    // returns.
    injectShopCouponListModel(instance, shopCouponListModelProvider.get());
  }

  public static void injectShopCouponListModel(ShopCouponListViewModel instance,
      ShopCouponListModel shopCouponListModel) {
    instance.shopCouponListModel = shopCouponListModel;
  }
}
