/*
 * Produces ShopCouponsViewModel for Dagger from a ShopCouponsModel and a PremiumRepository from
 * the payment premium package. Both are fetched from providers only when get runs.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;

public final class ShopCouponsViewModel_Factory implements Factory<ShopCouponsViewModel> {
  private final Provider<ShopCouponsModel> modelProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  public ShopCouponsViewModel_Factory(Provider<ShopCouponsModel> modelProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    this.modelProvider = modelProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
  }

  @Override
  public ShopCouponsViewModel get() {
    // Each call asks both providers again and constructs a new view model. Any sharing of the
    // model or repository comes from the providers' scoping, not from this factory.
    return newInstance(modelProvider.get(), premiumRepositoryProvider.get());
  }

  public static ShopCouponsViewModel_Factory create(Provider<ShopCouponsModel> modelProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    return new ShopCouponsViewModel_Factory(modelProvider, premiumRepositoryProvider);
  }

  /**
   * Direct construction path for code that already holds both dependencies.
   */
  public static ShopCouponsViewModel newInstance(ShopCouponsModel model,
      PremiumRepository premiumRepository) {
    return new ShopCouponsViewModel(model, premiumRepository);
  }
}
