/*
 * Gives a CreateShopCouponViewModel its model object. The provider passed to the constructor or
 * create is held. Each injectMembers call takes one CreateShopCouponModel from it and stores that
 * model through the static setter.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateShopCouponViewModel_MembersInjector implements MembersInjector<CreateShopCouponViewModel> {
  private final Provider<CreateShopCouponModel> createShopCouponModelProvider;

  public CreateShopCouponViewModel_MembersInjector(
      Provider<CreateShopCouponModel> createShopCouponModelProvider) {
    this.createShopCouponModelProvider = createShopCouponModelProvider;
  }

  public static MembersInjector<CreateShopCouponViewModel> create(
      Provider<CreateShopCouponModel> createShopCouponModelProvider) {
    return new CreateShopCouponViewModel_MembersInjector(createShopCouponModelProvider);
  }

  @Override
  public void injectMembers(CreateShopCouponViewModel instance) {
    // Calling injectMembers twice calls get twice, and the field keeps the second result.
    injectCreateShopCouponModel(instance, createShopCouponModelProvider.get());
  }

  public static void injectCreateShopCouponModel(CreateShopCouponViewModel instance,
      CreateShopCouponModel createShopCouponModel) {
    // There is no null check on either argument, so the field must not be private and a null
    // instance throws NullPointerException.
    instance.createShopCouponModel = createShopCouponModel;
  }
}
