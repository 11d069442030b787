/*
 * Dagger factory for CreateShopCouponModel. get forwards to the static
 * provideCreateShopCouponModel, which calls the module method and rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponModel;

public final class ShopModule_ProvideCreateShopCouponModelFactory implements Factory<CreateShopCouponModel> {
  private final ShopModule module;

  public ShopModule_ProvideCreateShopCouponModelFactory(ShopModule module) {
    this.module = module;
  }

  /**
   * get does not cache. Each call runs the module method again, which builds a new object, so
   * single-instance reuse has to come from whatever wraps this factory.
   */
  @Override
  public CreateShopCouponModel get() {
    return provideCreateShopCouponModel(module);
  }

  public static ShopModule_ProvideCreateShopCouponModelFactory create(ShopModule module) {
    return new ShopModule_ProvideCreateShopCouponModelFactory(module);
  }

  public static CreateShopCouponModel provideCreateShopCouponModel(ShopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateShopCouponModel());
  }
}
