/*
 * Gives a ManageShopCouponListViewModel its model object. A provider is kept from the constructor
 * or create. Every injectMembers call takes one model from that provider and writes it into the
 * view model's field through the static setter.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageShopCouponListViewModel_MembersInjector implements MembersInjector<ManageShopCouponListViewModel> {
  private final Provider<ManageShopCouponListModel> manageShopCouponListModelProvider;

  public ManageShopCouponListViewModel_MembersInjector(
      Provider<ManageShopCouponListModel> manageShopCouponListModelProvider) {
    this.manageShopCouponListModelProvider = manageShopCouponListModelProvider;
  }

  public static MembersInjector<ManageShopCouponListViewModel> create(
      Provider<ManageShopCouponListModel> manageShopCouponListModelProvider) {
    return new ManageShopCouponListViewModel_MembersInjector(manageShopCouponListModelProvider);
  }

  @Override
  public void injectMembers(ManageShopCouponListViewModel instance) {
    // Calling injectMembers twice calls get twice, and the second result overwrites the field.
    injectManageShopCouponListModel(instance, manageShopCouponListModelProvider.get());
  }

  public static void injectManageShopCouponListModel(ManageShopCouponListViewModel instance,
      ManageShopCouponListModel manageShopCouponListModel) {
    // There is no null check, so a null model from the provider is stored as it is.
    instance.manageShopCouponListModel = manageShopCouponListModel;
  }
}
