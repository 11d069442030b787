/*
 * Turns ShopCouponModule.provideCouponApi into a Dagger factory. get() pulls a Retrofit instance
 * from the held provider and passes it to the module method on the stored module instance.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shop.coupon.api.ShopCouponApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShopCouponModule_ProvideCouponApiFactory implements Factory<ShopCouponApi> {
  private final ShopCouponModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShopCouponModule_ProvideCouponApiFactory(ShopCouponModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopCouponApi get() {
    return provideCouponApi(module, retrofitProvider.get());
  }

  public static ShopCouponModule_ProvideCouponApiFactory create(ShopCouponModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ShopCouponModule_ProvideCouponApiFactory(module, retrofitProvider);
  }

  public static ShopCouponApi provideCouponApi(ShopCouponModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null ShopCouponApi
    // never reaches the classes that depend on it.
    return Preconditions.checkNotNullFromProvides(instance.provideCouponApi(retrofit));
  }
}
