/*
 * Sets the shopCouponUseDialogModel field of a ShopCouponUseDialogViewModel from a Provider, using
 * Dagger's MembersInjector contract. Construction only stores the Provider, and the model is
 * fetched when injectMembers runs.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.use;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCouponUseDialogViewModel_MembersInjector implements MembersInjector<ShopCouponUseDialogViewModel> {
  private final Provider<ShopCouponUseDialogModel> shopCouponUseDialogModelProvider;

  public ShopCouponUseDialogViewModel_MembersInjector(
      Provider<ShopCouponUseDialogModel> shopCouponUseDialogModelProvider) {
    this.shopCouponUseDialogModelProvider = shopCouponUseDialogModelProvider;
  }

  public static MembersInjector<ShopCouponUseDialogViewModel> create(
      Provider<ShopCouponUseDialogModel> shopCouponUseDialogModelProvider) {
    return new ShopCouponUseDialogViewModel_MembersInjector(shopCouponUseDialogModelProvider);
  }

  @Override
  public void injectMembers(ShopCouponUseDialogViewModel instance) {
    injectShopCouponUseDialogModel(instance, shopCouponUseDialogModelProvider.get());
  }

  public static void injectShopCouponUseDialogModel(ShopCouponUseDialogViewModel instance,
      ShopCouponUseDialogModel shopCouponUseDialogModel) {
    // Writes the field directly, so the field must be accessible from this package; passing null
    // here simply stores null.
    instance.shopCouponUseDialogModel = shopCouponUseDialogModel;
  }
}
