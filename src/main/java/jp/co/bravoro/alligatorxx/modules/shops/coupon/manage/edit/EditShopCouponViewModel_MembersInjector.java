/*
 * Gives an EditShopCouponViewModel its model object. A provider held since the constructor or
 * create supplies one EditShopCouponModel per injectMembers call. The static setter writes that
 * model into the view model's field.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditShopCouponViewModel_MembersInjector implements MembersInjector<EditShopCouponViewModel> {
  private final Provider<EditShopCouponModel> editShopCouponModelProvider;

  public EditShopCouponViewModel_MembersInjector(
      Provider<EditShopCouponModel> editShopCouponModelProvider) {
    this.editShopCouponModelProvider = editShopCouponModelProvider;
  }

  public static MembersInjector<EditShopCouponViewModel> create(
      Provider<EditShopCouponModel> editShopCouponModelProvider) {
    return new EditShopCouponViewModel_MembersInjector(editShopCouponModelProvider);
  }

  @Override
  public void injectMembers(EditShopCouponViewModel instance) {
    injectEditShopCouponModel(instance, editShopCouponModelProvider.get());
  }

  public static void injectEditShopCouponModel(EditShopCouponViewModel instance,
      EditShopCouponModel editShopCouponModel) {
    // There is no null check on either argument; a null instance fails here with
    // NullPointerException.
    instance.editShopCouponModel = editShopCouponModel;
  }
}
