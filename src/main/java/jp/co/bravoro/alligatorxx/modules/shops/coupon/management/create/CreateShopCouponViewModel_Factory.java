/*
 * Creates CreateShopCouponViewModel objects for Dagger. get() takes a CreateShopCouponModel from
 * the stored provider and hands it to newInstance(), which wraps the constructor. Each call
 * therefore builds a view model and, unless the provider is scoped, a new model as well.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateShopCouponViewModel_Factory implements Factory<CreateShopCouponViewModel> {
  private final Provider<CreateShopCouponModel> modelProvider;

  public CreateShopCouponViewModel_Factory(Provider<CreateShopCouponModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public CreateShopCouponViewModel get() {
    // A new view model is created on every call; this factory keeps nothing between calls.
    return newInstance(modelProvider.get());
  }

  public static CreateShopCouponViewModel_Factory create(
      Provider<CreateShopCouponModel> modelProvider) {
    return new CreateShopCouponViewModel_Factory(modelProvider);
  }

  public static CreateShopCouponViewModel newInstance(CreateShopCouponModel model) {
    return new CreateShopCouponViewModel(model);
  }
}
