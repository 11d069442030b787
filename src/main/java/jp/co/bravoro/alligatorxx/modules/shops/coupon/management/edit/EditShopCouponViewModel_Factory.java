/*
 * Creates EditShopCouponViewModel objects for Dagger. get() resolves an EditShopCouponModel from
 * the stored provider and passes it to newInstance(), which runs the constructor. create() builds
 * the factory from that provider.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditShopCouponViewModel_Factory implements Factory<EditShopCouponViewModel> {
  private final Provider<EditShopCouponModel> modelProvider;

  public EditShopCouponViewModel_Factory(Provider<EditShopCouponModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public EditShopCouponViewModel get() {
    // Each call returns a new view model. Sharing of the model depends only on the provider's
    // scoping.
    return newInstance(modelProvider.get());
  }

  public static EditShopCouponViewModel_Factory create(Provider<EditShopCouponModel> modelProvider) {
    return new EditShopCouponViewModel_Factory(modelProvider);
  }

  public static EditShopCouponViewModel newInstance(EditShopCouponModel model) {
    return new EditShopCouponViewModel(model);
  }
}
